/*
 * Wraps a layout whose root is a NestedScrollView and exposes its allow button, dismiss text,
 * learn-more link, body text and title as final fields. The static bind is the entry point: it
 * looks up each required child by id in a fixed order, then either builds the binding from the
 * found views or throws an exception naming the first id that was absent.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elneren.browser.R;

import org.mozilla.fenix.utils.LinkTextView;

public final class SearchSuggestionsHintBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton allow;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final LinkTextView learnMore;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public SearchSuggestionsHintBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton allow, @NonNull TextView dismiss, @NonNull LinkTextView learnMore,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.allow = allow;
    this.dismiss = dismiss;
    this.learnMore = learnMore;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionsHintBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break out of this labeled block leaves id
    // holding the resource that failed, and the message after the block can name it.
    missingId: {
      id = R.id.allow;
      MaterialButton allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // The info button must be present for bind to succeed, but it is not passed to the
      // constructor; this lookup only checks that it exists.
      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.learn_more;
      LinkTextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here. Because the cast comes after the
      // first four lookups, a root that is missing one of those ids reports the missing id
      // instead.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = com.elneren.browser.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = com.elneren.browser.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SearchSuggestionsHintBinding(nestedScrollView, allow, dismiss,
          learnMore, text, title);
    }
    // getResourceName returns the package:type/entry form, so a missing dismiss view gives a
    // message ending in id/dismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
