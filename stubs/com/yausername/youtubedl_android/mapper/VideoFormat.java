// Stands in for youtubedl-android's mapper.VideoFormat: one entry of yt-dlp's "formats" list.
package com.yausername.youtubedl_android.mapper;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Fewer fields than the library's VideoFormat, and public fields rather than getters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoFormat {
    public int height;
    public int width;
    public String ext;
    public int asr;
    public int abr;
    public int fps;
    public String url;
    public String format;
    @JsonProperty("format_id")
    public String formatId;
    @JsonProperty("manifest_url")
    public String manifestUrl;
    public long filesize;
}
