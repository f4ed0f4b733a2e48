/*
 * Lists BasicSticker entries, one share target each, in item_share_image rows. ShareHolderSticker
 * fills each row, and a tap hands that row's entry to the registered OnClickItemShare.
 */
package com.obroren.emojistickers10.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obroren.emojistickers10.R;
import com.obroren.emojistickers10.holder.ShareHolderSticker;
import com.obroren.emojistickers10.model.BasicSticker;

import java.util.ArrayList;

public class ShareAdapter extends RecyclerView.Adapter<ShareHolderSticker> {

    private ArrayList<BasicSticker> arrayList;
    private OnClickItemShare onClickItemShare;

    public ShareAdapter(ArrayList<BasicSticker> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public ShareHolderSticker onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_image,
                parent, false);
        ShareHolderSticker shareHolder = new ShareHolderSticker(view);
        return shareHolder;
    }

    @Override
    public void onBindViewHolder(ShareHolderSticker holder, final int position) {
        holder.setUpViewHolder(arrayList.get(position));
        // The listener captures the position at bind time and reads arrayList again on each click;
        // setOnClickItemShare must be called before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItemShare.onClickShare(arrayList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnClickItemShare(OnClickItemShare onClickItemShare) {
        this.onClickItemShare = onClickItemShare;
    }

    /**
     * Implemented by the share dialog, which receives the tapped app entry and sends the sticker
     * to it.
     */
    public interface OnClickItemShare {
        void onClickShare(BasicSticker basic);
    }
}
