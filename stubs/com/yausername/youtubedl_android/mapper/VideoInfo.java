// Stands in for youtubedl-android's mapper.VideoInfo: the fields of yt-dlp's --dump-json output
// that the app reads.
package com.yausername.youtubedl_android.mapper;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoInfo {
    public String id;
    public String title;
    public String description;
    public int duration;
    public String resolution;
    public String ext;
    public String thumbnail;
    public ArrayList<VideoFormat> formats;
    /** The direct media url of the chosen format; its query holds the link's expiry. */
    @JsonProperty("url")
    public String contentUrls;
}
