/*
 * Previews a chosen sticker and shares it with another app. The constructor inflates and binds the
 * layout, fills a horizontal list with every activity that accepts ACTION_SEND of images, then
 * sets the preview and listeners. Tapping an app calls onClickShare: for tab position 5 it copies
 * the GIF asset into the cache, and for any other tab it renders the colored preview to a PNG
 * there. Either file goes out as a FileProvider URI in an ACTION_SEND intent. The palette recolors
 * the preview background, which is what the PNG captures.
 */
package com.obroren.emojistickers10.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obroren.emojistickers10.R;
import com.obroren.emojistickers10.adapter.ShareAdapter;
import com.obroren.emojistickers10.constant.Constant;
import com.obroren.emojistickers10.model.BasicSticker;
import com.library.forme.ILog;
import com.library.forme.IOther;
import com.thebluealliance.spectrum.SpectrumPalette;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CustomDialogShareSticker extends Dialog implements View.OnClickListener,
        ShareAdapter.OnClickItemShare, SpectrumPalette.OnColorSelectedListener {
    /**
     * Used for the cache directory, the package name and color lookups; other code uses the
     * superclass context through getContext.
     */
    private Context context;
    private String linkOut;
    private Intent sendIntent;
    private ShareAdapter shareAdapter;
    private String nameFolder;
    private String nameIcon;
    private int tabSelected;

    @Bind(R.id.relative_capture)
    RelativeLayout relative;

    @Bind(R.id.img_close)
    ImageView imgClose;

    @Bind(R.id.palette)
    SpectrumPalette spectrumPalette;

    @Bind(R.id.recycler_horizontal)
    RecyclerView recyclerView;

    @Bind(R.id.color_background)
    LinearLayout colorBackground;

    @Bind(R.id.img_icon_design)
    ImageView imageIconDesign;

    public CustomDialogShareSticker(@NonNull Context context, int tabSelected, String nameFolder,
            String nameIcon) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_sticker);
        // Binding must come before initViews and initData, which use the bound views; the fields
        // are assigned first because initData reads nameFolder and context.
        ButterKnife.bind(this);

        this.context = context;
        this.tabSelected = tabSelected;
        this.nameIcon = nameIcon;
        this.nameFolder = nameFolder;
        initViews();
        initData(nameIcon, tabSelected);
        initListener();
    }

    private void initListener() {
    }

    /**
     * Runs when the dialog is first shown, after the constructor; it sets a transparent window
     * background and a full-width layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {

        shareAdapter = new ShareAdapter(getInfoActionSend());
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.setOnClickItemShare(this);
    }

    private void initData(String nameIcon, int tabSelected) {
        imgClose.setOnClickListener(this);
        relative.setOnClickListener(this);
        spectrumPalette.setOnColorSelectedListener(this);
        // Position 5 gets a transparent background, a hidden palette and a 120 by 120 cross-faded
        // load. Any other tab gets the primary color, a visible palette and the image at its own
        // size.
        if (tabSelected == 5) {
            colorBackground.setBackgroundColor(Color.TRANSPARENT);
            spectrumPalette.setVisibility(View.INVISIBLE);
            Glide.with(getContext()).load(Constant.pathAssets + nameFolder + "/" + nameIcon).override(120, 120).crossFade()
                    .into(imageIconDesign);
        } else {
            colorBackground.setBackgroundColor(
                    IOther.getIOther(context).getColorResource(R.color.colorPrimary));
            spectrumPalette.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Constant.pathAssets + nameFolder + "/" + nameIcon).into(imageIconDesign);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close icon acts; clicks on relative reach the default case and do nothing.
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickShare(BasicSticker basic) {
        // Uses the tab number fixed at construction, the same test as initData, so the send format
        // matches the preview.
        if (tabSelected == 5) {
            shareGif(nameIcon, basic);
        } else
            shareImage(basic);
    }

    private void shareImage(BasicSticker basic) {
        Intent intent;

        View view = findViewById(R.id.color_background);
        // createBitmap throws when the view has zero width or height; the catch below then only
        // prints the trace, and nothing is sent.
        Bitmap image = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // draw paints the view's background and its children, so the chosen palette color ends up
        // in the file.
        view.draw(canvas);
        try {
            File cachePath = new File(context.getCacheDir(), "images");
            // mkdirs also returns false when the folder already exists; the result is only logged,
            // and the method carries on.
            if (!cachePath.mkdirs())
                ILog.getILog().e("create directory fail");

            File newFile = new File(cachePath, "image_cache.png");
            if (!newFile.exists()) {
                if (!newFile.createNewFile())
                    ILog.getILog().e("create file fail");
            }

            // Writes to the same path as newFile, so every share overwrites the one cached image;
            // PNG ignores the quality value 100.
            FileOutputStream stream = new FileOutputStream(cachePath + "/image_cache.png");
            image.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();

            // getUriForFile needs a FileProvider registered with the package name as authority and
            // a path that covers cache/images; otherwise it throws into the catch.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), newFile);
            // For this one hard-coded package, the intent targets only the package and is checked
            // with resolveActivity before starting. Every other entry is sent to its exact
            // activity class from BasicSticker.
            if (basic.getPackageName().contains("com.facebook.katana")) {
                Toast.makeText(getContext(), " Facebook.", Toast.LENGTH_SHORT).show();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setPackage("com.facebook.katana");

                if (shareIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(shareIntent);
                } else {

                    Toast.makeText(getContext(), " Facebook.", Toast.LENGTH_SHORT).show();
                }
            } else {

                intent = new Intent(Intent.ACTION_SEND);
                // The explicit class name comes from the ResolveInfo gathered in
                // getInfoActionSend.
                intent.setClassName(basic.getPackageName(), basic.getName());
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, "My picture");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareGif(String nameIcon, BasicSticker basic) {
        // Same cache folder as shareImage; the GIF goes to its own fixed file, which is
        // overwritten on each share.
        File cachePath = new File(context.getCacheDir(), "images");
        if (!cachePath.mkdirs())
            ILog.getILog().e("create directory fail");

        File cacheFile = new File(cachePath, "gif_cache.gif");
        if (!cacheFile.exists()) {
            try {
                if (!cacheFile.createNewFile())
                    ILog.getILog().e("create file fail");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // A 512,000-byte buffer; the loop copies until read returns -1 and writes only the
            // count read each time, so a short last chunk is not padded.
            byte[] readData = new byte[512 * 1000];
            // Opens the asset under the gif folder by icon name alone; nameFolder plays no part
            // here.
            InputStream fis = getContext().getAssets().open("gif/" + nameIcon);
            FileOutputStream fos = new FileOutputStream(cacheFile);
            int i = fis.read(readData);

            while (i != -1) {
                fos.write(readData, 0, i);
                i = fis.read(readData);
            }
            fos.close();
            fis.close();
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), cacheFile);
            // Same package split as in shareImage, with the MIME type image/gif.
            if (basic.getPackageName().contains("com.facebook.katana")) {
                Toast.makeText(getContext(), " Facebook.", Toast.LENGTH_SHORT).show();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/gif");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setPackage("com.facebook.katana");

                if (shareIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(shareIntent);
                } else {

                    Toast.makeText(getContext(), " Facebook.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setClassName(basic.getPackageName(), basic.getName());
                shareIntent.setType("image/gif");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                getContext().startActivity(shareIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onColorSelected(@ColorInt int color) {
        // Only the on-screen background changes; shareImage picks it up when it renders the view.
        colorBackground.setBackgroundColor(color);
    }

    public ArrayList<BasicSticker> getInfoActionSend() {
        List<ResolveInfo> resolveInfoList;
        ArrayList<BasicSticker> packages = new ArrayList<>();
        sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My picture");
        sendIntent.setType("image/*");
        resolveInfoList = getContext().getPackageManager().queryIntentActivities(sendIntent, 0);

        for (ResolveInfo resolveInfo : resolveInfoList) {
            // Entries whose label contains the given text are skipped. The label is loaded again
            // for the stored name, and the activity name becomes the class used by the explicit
            // intent.
            if (!resolveInfo.loadLabel(getContext().getPackageManager()).toString().contains("Sao")) {
                packages.add(new BasicSticker(resolveInfo.activityInfo.loadIcon(getContext().getPackageManager()),
                        resolveInfo.loadLabel(getContext().getPackageManager()).toString(),
                        resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name));
            }
        }
        return packages;
    }
}
