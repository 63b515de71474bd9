/*
 * Groups the views of a studies settings screen under their ConstraintLayout root: description and
 * title text, a switch and a RecyclerView list. Each view is assigned once in the constructor and
 * exposed as a final field. There is no bind method here, so instances come only from the
 * constructor.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SettingsStudiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView studiesDescription;

  @NonNull
  public final RecyclerView studiesList;

  @NonNull
  public final SwitchCompat studiesSwitch;

  @NonNull
  public final TextView studiesTitle;

  public SettingsStudiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView studiesDescription, @NonNull RecyclerView studiesList,
      @NonNull SwitchCompat studiesSwitch, @NonNull TextView studiesTitle) {
    this.rootView = rootView;
    this.studiesDescription = studiesDescription;
    this.studiesList = studiesList;
    this.studiesSwitch = studiesSwitch;
    this.studiesTitle = studiesTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
