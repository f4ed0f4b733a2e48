package com.obroren.emojistickers10.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.obroren.emojistickers10.R;
import com.obroren.emojistickers10.constant.Constant;
import com.obroren.emojistickers10.fragment.IconFragment;
import com.obroren.emojistickers10.holder.IconHolder;

import java.util.ArrayList;

/**
 * Shows one grid of icons. `name` is the asset folder and each entry in nameIcons is a file name
 * inside it.
 */
public class IconAdapter extends RecyclerView.Adapter<IconHolder> {

    private ArrayList<String> nameIcons;
    private IconFragment.OnClickItemRecyclerView onClickIcon;
    private String name;
    /**
     * Used for both width and height, so icons are decoded at 80x80.
     */
    public static final int RESIZE_ICON = 80;

    public IconAdapter(ArrayList<String> nameIcons, String name) {
        this.nameIcons = nameIcons;
        this.name = name;
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon, parent,
                false);
        IconHolder iconHolder = new IconHolder(view);
        return iconHolder;
    }

    @Override
    public void onBindViewHolder(IconHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        // checkCurrentTab is static and read at bind time. While it equals GIF, every item this
        // adapter binds is loaded as a GIF.
        if (IconFragment.checkCurrentTab == IconFragment.GIF) {
            Glide.with(context).load(Constant.pathAssets + name + "/" + nameIcons.get(position))
                    .asGif().crossFade().override(RESIZE_ICON, RESIZE_ICON)
                    .into(holder.getImgIcon());
        } else
            Glide.with(context).load(Constant.pathAssets + name + "/" + nameIcons.get(position))
                    .override(RESIZE_ICON, RESIZE_ICON)
                    .into(holder.getImgIcon());

        // The position is captured when the row is bound. onClickIcon must be set through
        // setOnClickIcon before the first click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickIcon.onClickItem(name, nameIcons.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return nameIcons.size();
    }

    public void setOnClickIcon(IconFragment.OnClickItemRecyclerView onClickIcon) {
        this.onClickIcon = onClickIcon;
    }
}
