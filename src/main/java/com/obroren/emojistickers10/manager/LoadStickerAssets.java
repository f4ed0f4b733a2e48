/*
 * Lists the file names inside one assets folder off the main thread and hands the list to a
 * callback. The constructor stores the folder name, context and callback. execute runs
 * getImageStickers in the background, and onPostExecute then delivers the result on the main
 * thread.
 */
package com.obroren.emojistickers10.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadStickerAssets extends AsyncTask<Void, Void, ArrayList<String>> {

    private String nameFolderSticker;
    private Context context;
    private CallBackActivityLoadDataGif callBackActivityLoadDataGif;

    public LoadStickerAssets(String nameFolderSticker, Context context, CallBackActivityLoadDataGif callBackActivityLoadDataGif) {
        this.nameFolderSticker = nameFolderSticker;
        this.context = context;
        this.callBackActivityLoadDataGif = callBackActivityLoadDataGif;
    }

    @Override
    protected ArrayList<String> doInBackground(Void... params) {
        return getImageStickers(context, nameFolderSticker);
    }

    @Override
    protected void onPostExecute(ArrayList<String> names) {
        super.onPostExecute(names);
        // callback
        if (callBackActivityLoadDataGif != null) {
            // Skipped when no callback was supplied, in which case the result is dropped.
            callBackActivityLoadDataGif.getData(names);
        }
    }

    /**
     * Lists the file names in the given assets folder.
     *
     * @param context context used to reach the assets
     * @param name    assets folder name
     */
    public ArrayList<String> getImageStickers(Context context, String name) {
        // Created before the try so the method returns a list, never null, even when listing
        // fails.
        ArrayList<String> arrayList = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            // Folder names are resolved relative to the assets root, for example "gif" lists files
            // under assets/gif.
            files = assetManager.list(name);
            List<String> stickerNames = Arrays.asList(files);
            arrayList.addAll(stickerNames);
        } catch (IOException e) {
            // After an IOException the error is printed and the empty list is returned, so the
            // callback still runs and shows no items.
            e.printStackTrace();
        }
        return arrayList;
    }

    public interface CallBackActivityLoadDataGif {
        void getData(ArrayList<String> arrayList);
    }
}
