/*
 * Generated ButterKnife binder for the share dialog: bind finds six required views in the dialog's
 * content by ID and casts each into the matching package-private field, and unbind sets every one
 * back to null.
 */
package com.obroren.emojistickers10.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obroren.emojistickers10.R;
import com.thebluealliance.spectrum.SpectrumPalette;

public class CustomDialogShareSticker$$ViewBinder<T extends CustomDialogShareSticker> implements ButterKnife.ViewBinder<T> {
  /**
   * The dialog constructor reaches this through ButterKnife.bind after setContentView, so the
   * lookups see the share layout; a missing ID fails with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative_capture, "field 'relative'");
    target.relative = finder.castView(view, R.id.relative_capture, "field 'relative'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view = finder.findRequiredView(source, R.id.palette, "field 'spectrumPalette'");
    target.spectrumPalette = finder.castView(view, R.id.palette, "field 'spectrumPalette'");
    view = finder.findRequiredView(source, R.id.recycler_horizontal, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_horizontal, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.color_background, "field 'colorBackground'");
    target.colorBackground = finder.castView(view, R.id.color_background, "field 'colorBackground'");
    view = finder.findRequiredView(source, R.id.img_icon_design, "field 'imageIconDesign'");
    target.imageIconDesign = finder.castView(view, R.id.img_icon_design, "field 'imageIconDesign'");
  }

  /**
   * After unbind, any later palette color change or share would dereference these null fields.
   */
  @Override public void unbind(T target) {
    target.relative = null;
    target.imgClose = null;
    target.spectrumPalette = null;
    target.recyclerView = null;
    target.colorBackground = null;
    target.imageIconDesign = null;
  }
}
