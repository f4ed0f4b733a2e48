/*
 * Holds the image view of one icon grid cell, found once when the holder is created so binding
 * needs no repeated lookup.
 */
package com.obroren.emojistickers10.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obroren.emojistickers10.R;

public class IconHolder extends RecyclerView.ViewHolder {
    private ImageView imgIcon;

    public IconHolder(View itemView) {
        super(itemView);
        imgIcon = itemView.findViewById(R.id.image_icon);
    }

    public ImageView getImgIcon() {
        return imgIcon;
    }
}
