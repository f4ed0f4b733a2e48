/*
 * Shows one sticker category as a four-column grid of images. The host creates it with newInstance
 * and a Bundle whose POSITION int picks the category. onViewCreated reads that index, sets up the
 * RecyclerView, maps the index to an assets folder name and starts a background load of that
 * folder's file names. When loading finishes, a new IconAdapter is installed and item clicks go to
 * the host activity, which must implement OnClickItemRecyclerView. A static field records whether
 * the most recently set-up tab is stickers or GIF.
 */
package com.obroren.emojistickers10.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obroren.emojistickers10.R;
import com.obroren.emojistickers10.adapter.IconAdapter;
import com.obroren.emojistickers10.manager.LoadStickerAssets;

import java.util.ArrayList;

public class IconFragment extends Fragment {
    private RecyclerView recyclerView;
    private IconAdapter iconAdapter;
    private int index;
    public static final int STICKERS = 1;
    public static final int GIF = 3;
    /**
     * Shared by every instance and starts at -1; the last fragment to run initializeViews sets its
     * value.
     */
    public static int checkCurrentTab = -1;
    private OnClickItemRecyclerView onClickItemRecyclerView;

    public static IconFragment newInstance(Bundle args) {
        IconFragment fragment = new IconFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host activity does not implement the listener
        // interface.
        onClickItemRecyclerView = (OnClickItemRecyclerView) getActivity();
        return inflater.inflate(R.layout.fragment_icon, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getData must run first because the switch in initializeViews depends on index.
        getData();
        initializeViews(view);
    }

    private void getData() {
        // A missing POSITION falls back to 0, which loads the time folder.
        index = getArguments().getInt("POSITION", 0);
    }

    public void loadAdapter(final String name) {
        LoadStickerAssets loadStickerAssets = new LoadStickerAssets(name, getContext(), new LoadStickerAssets.CallBackActivityLoadDataGif() {
            @Override
            public void getData(ArrayList<String> arrayList) {
                // Runs on the main thread after loading; recyclerView is already assigned because
                // initializeViews sets it before any loadAdapter call.
                iconAdapter = new IconAdapter(arrayList, name);
                recyclerView.setAdapter(iconAdapter);
                iconAdapter.setOnClickIcon(onClickItemRecyclerView);
            }
        });
        loadStickerAssets.execute();
    }

    private void initializeViews(View view) {
        // Set to STICKERS for every index; only index 5 switches it to GIF.
        checkCurrentTab = STICKERS;
        recyclerView = view.findViewById(R.id.recycler_view_icon);
        //set layout manager
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // Example: index 5 sets GIF and loads the gif folder; an index above 20 matches no case,
        // so no adapter is set and the grid stays empty.
        switch (index) {
            case 0:
                loadAdapter("time");
                break;
            case 1:
                loadAdapter("random");
                break;
            case 2:
                loadAdapter("new");
                break;
            case 3:
                loadAdapter("christmas");
                break;
            case 4:
                checkCurrentTab = STICKERS;
                loadAdapter("happy");
                break;
            case 5:
                checkCurrentTab = GIF;
                loadAdapter("gif");
                break;
            case 6:
                checkCurrentTab = STICKERS;
                loadAdapter("yellow_vista");
                break;
            case 7:
                loadAdapter("love");
                break;
            case 8:
                loadAdapter("glossy");
                break;
            case 9:
                loadAdapter("blue");
                break;
            case 10:
                loadAdapter("outlined");
                break;
            case 11:
                loadAdapter("f");
                break;
            case 12:
                loadAdapter("collection");
                break;
            case 13:
                loadAdapter("small");
                break;
            case 14:
                loadAdapter("emoticon");
                break;
            case 15:
                loadAdapter("animal");
                break;

            case 16:
                loadAdapter("gummy");
                break;

            case 17:
                loadAdapter("famous");
                break;

            case 18:
                loadAdapter("nsmall");
                break;

            case 19:
                loadAdapter("yolks");
                break;

            case 20:
                loadAdapter("hallo");
                break;
        }
    }

    public interface OnClickItemRecyclerView {
        void onClickItem(String nameFolder, String nameIcon);
    }

}
