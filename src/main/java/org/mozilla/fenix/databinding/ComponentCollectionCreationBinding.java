/*
 * Holds the collection-creation screen's back and select-all buttons, its name field, its tab list
 * with a dim view and a bottom gradient view, and an inner ConstraintLayout. The constructor
 * receives the views in a fixed order and stores the ones exposed as fields. getRoot returns the
 * outer ConstraintLayout.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ComponentCollectionCreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * Declared as a plain View, so only general View operations such as visibility and background
   * are available without a cast.
   */
  @NonNull
  public final View bottomGradient;

  @NonNull
  public final ConstraintLayout collectionConstraintLayout;

  @NonNull
  public final EditText nameCollectionEdittext;

  @NonNull
  public final Button selectAllButton;

  @NonNull
  public final RecyclerView tabList;

  /**
   * Also a plain View, so callers can change its visibility or alpha but get no widget behaviour
   * from it.
   */
  @NonNull
  public final View tabListDim;

  /**
   * Several parameters share a type: two Buttons, two RecyclerViews, two ConstraintLayouts and two
   * Views. Passing two of them in swapped order still compiles, so callers must match this order
   * exactly.
   */
  public ComponentCollectionCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull ImageButton closeButton, @NonNull TextView titleView,
      @NonNull ConstraintLayout headerLayout, @NonNull View bottomGradient,
      @NonNull ConstraintLayout collectionConstraintLayout,
      @NonNull RecyclerView collectionsList, @NonNull EditText nameCollectionEdittext,
      @NonNull MaterialButton saveButton, @NonNull Button selectAllButton,
      @NonNull RecyclerView tabList, @NonNull View tabListDim) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomGradient = bottomGradient;
    this.collectionConstraintLayout = collectionConstraintLayout;
    this.nameCollectionEdittext = nameCollectionEdittext;
    this.selectAllButton = selectAllButton;
    this.tabList = tabList;
    this.tabListDim = tabListDim;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
