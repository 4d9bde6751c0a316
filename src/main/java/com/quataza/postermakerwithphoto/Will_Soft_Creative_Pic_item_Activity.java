/*
 * Edits a poster: a background photo taken from the shared Will_Soft_Utils fields is shown with a
 * frame overlay decoded from assets, and the toolbar lets the user replace the photo from the
 * gallery or camera, flip it, pick another frame from a horizontal list, apply effects, and add
 * text art and stickers. Other screens are started for results with request codes 1, 2, 10, 101
 * and 201, and onActivityResult feeds what they return back into the views and the shared fields.
 * Text art goes into the relate layout and stickers into the flEditor frame. On save, relate is
 * drawn to a bitmap and written as a PNG, and the share screen is opened.
 */
package com.quataza.postermakerwithphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.quataza.postermakerwithphoto.Adapter.Will_Soft_LazyAdapter_Recycler_creatice_pic;
import com.quataza.postermakerwithphoto.java.Will_Soft_Utils;
import com.quataza.postermakerwithphoto.photoeditor_MultiTouch.Will_Soft_MultiTouchListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import will.soft.Stickerview.Will_Soft_BubbleInputDialog;
import will.soft.Stickerview.Will_Soft_BubbleTextView;
import will.soft.Stickerview.Will_Soft_StickerView;
import will.soft.sticker.Will_Soft_ClipArt;
import will.soft.sticker.Will_Soft_TextArt;

/**
 * Poster editor screen. The background photo comes from Will_Soft_Utils.bit_effect, and the frame
 * overlay comes from the asset folder frame_folder (creative_thumb here) at index
 * Will_Soft_Utils.pos_frame. It is its own touch listener so that touching the sticker area takes
 * every sticker out of edit mode.
 */
public class Will_Soft_Creative_Pic_item_Activity extends Activity implements View.OnTouchListener{

    /**
     * bgimg_iv shows the photo and gets its own multi-touch listener. frame_iv shows the frame
     * bitmap decoded from the asset folder.
     */
    ImageView bgimg_iv;
    ImageView frame_iv;
    ImageLoader imageLoader;
    private DisplayImageOptions options;
    DisplayMetrics Dm;
    int w,h;
    /**
     * Unflipped base photo. Both flips are computed from it, and the gallery, camera and effects
     * results replace it.
     */
    Bitmap current_bitmap;
    RecyclerView frame_recycle_bg;
    Will_Soft_LazyAdapter_Recycler_creatice_pic frame_adapter;
    List<String> frameList = new ArrayList<>();
    String[] images_frame, images_frame_ret, images_mask, images_mask_ret;
    InputStream is;
    Bitmap bitmap;
    AssetManager assetManager;
    RelativeLayout relate;
    ImageView effect_iv, flip_vertical_iv, flip_horizontal_iv;
    ImageView save_pic_iv, back,addtext_pic_iv, sticker_pic_iv, pic_gallery_iv, frame_ly_iv, pic_camera_iv;
    FrameLayout frm;

    Bitmap bitmap_gal;
    Context c;
    Bitmap sticker_bitmap;

    public static int position1;
    String[] sticker_files;
    String sticker_folder;

    /**
     * frame_l is 1 while the frame list is shown and 0 while it is hidden.
     */
    int frame_l = 0, pos = 0;
    int current_position;
    Bitmap bmp_save;
    String saved_path;
    Typeface tf;
    /**
     * Last id given to a text art view. Ids start at 1 and grow by one per added text, so
     * DisableAll can find each text art again by its id.
     */
    int counter = 0;
    /**
     * Flip toggle states of this screen's photo; a new screen starts unflipped.
     */
    public int ver = 0, hor = 0 ;
    public static int p;
    /**
     * Id of the text art that was last added or tapped. selectview holds the view itself.
     */
    public int selectedView;
    Will_Soft_TextArt tv;
    public static Will_Soft_TextArt selectview = null;
    public static Will_Soft_Creative_Pic_item_Activity mainact;
    private Will_Soft_BubbleInputDialog mBubbleInputDialog;
    /**
     * Request code of the sticker picker, matched in onActivityResult.
     */
    private static final int STICKERS = 10;

    /**
     * Stickers in stacking order as kept by onTop, with the top one last. Only this list is
     * reordered; frm's child order is left as it is.
     */
    private ArrayList<View> mViews;
    private Will_Soft_BubbleTextView mCurrentEditTextView;
    /**
     * Sticker currently in edit mode. It is static, so it is shared by every instance of this
     * screen.
     */
    public static Will_Soft_StickerView mCurrentView;

    /**
     * Loaded in onCreate and shown after each press of save if it has finished loading by then.
     */
    InterstitialAd entryInterstitialAd;

    /**
     * Asset folder of this editor's frames. The editors of the other modes set their own.
     */
    public String frame_folder = "creative_thumb";


    /**
     * The shared photo and frame index must be read and the frame folder listed before the frame
     * can be decoded, because the decode indexes images_frame with current_position.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.will_soft_activity_creative__pic_item);


        // ADD INTERSTIAL ADD

        entryInterstitialAd = new InterstitialAd(this);
        entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));

        AdRequest adRequest = new AdRequest.Builder().build();
        entryInterstitialAd.loadAd(adRequest);

        // Exact scaling, memory and disk caching, EXIF orientation, and RGB_565 at 2 bytes per
        // pixel.
        options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        imageLoader = ImageLoader.getInstance();
        // ImageLoader is a process-wide singleton, initialised here with the default
        // configuration.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        mViews = new ArrayList<>();

        bgimg_iv=(ImageView)findViewById(R.id.bgimg_iv);
        frame_iv=(ImageView)findViewById(R.id.frame_iv);
        back=(ImageView)findViewById(R.id.back);
        frm = (FrameLayout)findViewById(R.id.flEditor);
        relate=(RelativeLayout)findViewById(R.id.relate);
        save_pic_iv=(ImageView)findViewById(R.id.save);
        sticker_pic_iv=(ImageView)findViewById(R.id.sticker);
        addtext_pic_iv=(ImageView)findViewById(R.id.addtext);
        pic_gallery_iv=(ImageView)findViewById(R.id.gallery);
        pic_camera_iv=(ImageView)findViewById(R.id.camera);
        effect_iv = (ImageView)findViewById(R.id.effect);
        flip_vertical_iv = (ImageView)findViewById(R.id.flip_vertical);
        flip_horizontal_iv = (ImageView)findViewById(R.id.flip_horizontal);
        frame_ly_iv=(ImageView)findViewById(R.id.layout);
        frame_recycle_bg = (RecyclerView) findViewById(R.id.frame_recycle_bg);

        assetManager=getAssets();

        c = getApplicationContext();

        // Frame index chosen before this screen opened. It must lie within images_frame, which is
        // read at the frame decode below.
        current_position = Will_Soft_Utils.pos_frame;

        current_bitmap = Will_Soft_Utils.bit_effect;

        // Screen size in pixels, kept in w and h.
        Dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(Dm);
        h = Dm.heightPixels;
        w = Dm.widthPixels;

        try {
            // Bare names such as f1.png, used to build the asset paths opened below.
            images_frame = assetManager.list(frame_folder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Lists the folder a second time and fills frameList with prefixed entries.
            images_frame_ret=getImage_frame();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bgimg_iv.setImageBitmap(current_bitmap);

        bgimg_iv.setOnTouchListener(new Will_Soft_MultiTouchListener());

        if(frameList!=null){

            try {
                is = getAssets().open(frame_folder + "/" + images_frame[current_position]);
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The frame is drawn with no background colour, so its transparent pixels fill
            // nothing.
            frame_iv.setBackgroundColor(Color.TRANSPARENT);
            frame_iv.setImageBitmap(bitmap);
        }

        pic_camera_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // No EXTRA_OUTPUT is set, so the camera returns only a small thumbnail in the
                // "data" extra, which is read for request code 2.
                Intent takePicture = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(takePicture,2);

            }
        });

        pic_gallery_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked image comes back as a content Uri for request code 1.
                Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent,1);
            }
        });

        frame_ly_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the list builds a new adapter and horizontal layout manager each time.
                // set_image first resets every toolbar icon, and then the layout icon is shown
                // pressed.
                if(frame_l==0){
                    frame_recycle_bg.setVisibility(View.VISIBLE);
                    set_image();
                    frame_ly_iv.setImageResource(R.drawable.layout_presed);
                    frame_adapter = new Will_Soft_LazyAdapter_Recycler_creatice_pic(Will_Soft_Creative_Pic_item_Activity.this, images_frame);
                    frame_recycle_bg.setAdapter(frame_adapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    frame_recycle_bg.setLayoutManager(linearLayoutManager);
                    frame_l = 1;
                }
                else{
                    // Closing resets every icon, including the layout one, and hides the list.
                    set_image();
                    frame_recycle_bg.setVisibility(View.GONE);
                    frame_l = 0;
                }
            }
        });

        addtext_pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text screen leaves the text, font and colours in its static fields, which
                // AddTextArtView reads when request 101 returns OK.
                Intent i= new Intent(Will_Soft_Creative_Pic_item_Activity.this,Will_Soft_AddText_Activity.class);
                startActivityForResult(i,101);
            }
        });

        sticker_pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns position, position11, folderName and filepath extras, read
                // for request code 10.
                Intent i= new Intent(Will_Soft_Creative_Pic_item_Activity.this,Will_Soft_Stickers_btn_Activity.class);
                startActivityForResult(i,STICKERS);
            }
        });

        effect_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 201 is handled whatever result code comes back, by reloading
                // Will_Soft_Utils.bit_effect.
                effect_iv.setImageResource(R.drawable.pic_filter_xml);
                Intent i = new Intent(Will_Soft_Creative_Pic_item_Activity.this, Will_Soft_Effects_Activity.class);
                startActivityForResult(i, 201);
            }
        });

         flip_vertical_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle works from current_bitmap rather than from the image on screen, so a
                // vertical flip shows current_bitmap flipped vertically only, whatever the value
                // of hor. Turning a flip off resets the icons and shows current_bitmap unchanged.
                if (ver == 0) {
                    set_image();
                    flip_vertical_iv.setImageResource(R.drawable.vertical_presed);
                    bgimg_iv.setImageBitmap(FlipVertically(current_bitmap));
                    ver = 1;
                } else {
                    set_image();
                    bgimg_iv.setImageBitmap(current_bitmap);
                    ver = 0;
                }
            }
        });

        //end flipvertically
        flip_horizontal_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hor == 0) {
                    set_image();
                    flip_horizontal_iv.setImageResource(R.drawable.horizontal_presed);
                    bgimg_iv.setImageBitmap(FlipHorizontally(current_bitmap));
                    hor = 1;
                } else {
                    set_image();
                    bgimg_iv.setImageBitmap(current_bitmap);
                    hor = 0;
                }
            }
        });

        // Edit mode is turned off first, the frame list is hidden, and text arts are disabled, so
        // none of them is in edit state when relate is drawn. DisableAll also removes any text art
        // left empty.
        save_pic_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                frame_recycle_bg.setVisibility(View.GONE);
                DisableAll();

                // current_bitmap is null when no photo was ever set. In that case only a toast is
                // shown and nothing is written.
                if (current_bitmap != null) {
                    bmp_save=ConvertToBitmap(relate);
                    saved_path =saveImage(bmp_save);
                    if (saved_path != null) {
                        // The share screen reads the path and bitmap from these shared fields. The
                        // "Uniqid" extra tells it which screen opened it.
                        Will_Soft_Utils.save_img=saved_path;
                        Will_Soft_Utils.bit_utils=bmp_save;
                        Toast.makeText(getApplicationContext(), "Saved Successfully!!!",Toast.LENGTH_LONG).show();
                        Intent in1=new Intent(getBaseContext(),Will_Soft_Share_image_pip_pic_Activity.class);
                        in1.putExtra("Uniqid","From_Activity_pic_item");
                        startActivity(in1);
                    }
                    else
                        Toast.makeText(getApplicationContext(), "The Image could not be saved!!",Toast.LENGTH_LONG).show();

                }

                else {
                    Toast.makeText(getApplicationContext(), "Please First Select the Image!!",Toast.LENGTH_LONG).show();
                }
                // Runs for every press of save, whether saving succeeded, failed or was skipped.
                if (entryInterstitialAd.isLoaded()) {
                    entryInterstitialAd.show();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Returns the view's own drawing cache bitmap, not a copy, after enabling and building the
     * cache.
     */
    private Bitmap ConvertToBitmap(RelativeLayout mDrawingView) {
        mDrawingView.setDrawingCacheEnabled(true);
        mDrawingView.buildDrawingCache();
        Bitmap bitmap = mDrawingView.getDrawingCache();
        return bitmap;
    }

    public String saveImage(Bitmap image) {
        // Folder Poster_maker_with_photo in the root of external storage. mkdirs also creates any
        // missing parent folders.
        File pictureFileDir = new File(Environment.getExternalStorageDirectory()+"/Poster_maker_with_photo");
        if (!pictureFileDir.exists()) {
            pictureFileDir.mkdirs();
        }
        // The file name is the current time in milliseconds followed by ".PNG", so each save gets
        // a new file.
        String uriSting =  pictureFileDir.getAbsolutePath()+"/"+System.currentTimeMillis() + ".PNG";
        try {
            FileOutputStream out = new FileOutputStream(uriSting);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing usable was written: null tells the caller that saving failed.
            return null;
        }

        // From KitKat on, only the new file is scanned. Older versions broadcast MEDIA_MOUNTED for
        // the whole external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(uriSting));
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
        }else {
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }

        // Absolute path of the written file, which the save handler stores in
        // Will_Soft_Utils.save_img.
        return uriSting;
    }


    private String[] getImage_frame() throws IOException {
        String[] files = getAssets().list(frame_folder);
        for (int i = 0; i < files.length; i++) {
            files[i] = "assets://" + frame_folder + "/" + files[i];
            frameList.add(files[i]);
        }
        return files;
    }

    /**
     * Takes a position in the frame list. It is stored in Will_Soft_Utils.pos_frame so the choice
     * stays shared, and the frame is decoded from the bare name at that position. If opening
     * fails, the previous frame bitmap is shown again.
     */
    public void click_recycle_gred(int pos) {
        Will_Soft_Utils.pos_frame = pos;
        try {
            is = getAssets().open(frame_folder + "/" + images_frame[pos]);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        frame_iv.setBackgroundColor(Color.TRANSPARENT);
        frame_iv.setImageBitmap(bitmap);
    }

    @Override
    public void onBackPressed() {
        // Closes the editor without saving. Stickers and text art are not written anywhere.
        finish();
    }

    /**
     * Puts all eight toolbar icons back to their unpressed images. Callers then set the pressed
     * icon of the tool they opened.
     */
    public void set_image() {
        sticker_pic_iv.setImageResource(R.drawable.sticker_unpresed);
        addtext_pic_iv.setImageResource(R.drawable.addtext_unpresed);
        pic_gallery_iv.setImageResource(R.drawable.gallery_unpresed2);
        pic_camera_iv.setImageResource(R.drawable.camera_unpresed2);
        effect_iv.setImageResource(R.drawable.filter_unpresed);
        flip_vertical_iv.setImageResource(R.drawable.vertical_unpresed);
        flip_horizontal_iv.setImageResource(R.drawable.horizontal_unpresed);
        frame_ly_iv.setImageResource(R.drawable.layout_unpresed);
    }

    /**
     * The request codes are tested in separate checks. Gallery (1) and camera (2) share one
     * else-if chain, and request 201 is handled for any result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == STICKERS && resultCode == RESULT_OK) {
            if (data != null) {
                // pos selects the file within the filepath array, so the asset path is folderName,
                // a slash and that file name. position11 is kept in the static position1.
                int pos = data.getIntExtra("position", 0);
                position1 = data.getIntExtra("position11", 0);
                sticker_folder = data.getStringExtra("folderName");
                sticker_files = data.getStringArrayExtra("filepath");
                try {
                    InputStream is = getAssets().open(sticker_folder+"/"+sticker_files[pos]);
                    sticker_bitmap = BitmapFactory.decodeStream(is);
                    is.close();

                    addStickerView(sticker_bitmap);
                    // Once a sticker exists, touching the frame runs onTouch, which takes the
                    // current sticker out of edit mode.
                    frm.setOnTouchListener(this);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            if(data != null){
                Uri contentURI = data.getData();
                try {
                    // Decodes the picked image at full size. The shared fields and current_bitmap
                    // all point to it, so later flips and effects use it. ver and hor keep their
                    // values, so a flip that was on shows the plain photo on its next press.
                    bitmap_gal = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);
                    if(bitmap_gal!=null){
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap_gal.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
                        Will_Soft_Utils.bit_utils = bitmap_gal;
                        Will_Soft_Utils.bit_effect = bitmap_gal;
                        current_bitmap = Will_Soft_Utils.bit_utils;
                        bgimg_iv.setImageBitmap(bitmap_gal);
                    }
                    else
                        Toast.makeText(getApplicationContext(),"Please select the another Image!!",Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),"Please select the another Image!!",Toast.LENGTH_SHORT).show();
                }
            }
        }else if (requestCode == 2 && resultCode == Activity.RESULT_OK)
        {
            if(data != null){
                // Camera thumbnail from the "data" extra, handled the same way as a gallery image.
                bitmap_gal = (Bitmap) data.getExtras().get("data");
                if(bitmap_gal!=null){
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap_gal.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
                    Will_Soft_Utils.bit_utils = bitmap_gal;
                    Will_Soft_Utils.bit_effect = bitmap_gal;
                    current_bitmap = Will_Soft_Utils.bit_utils;
                    bgimg_iv.setImageBitmap(bitmap_gal);
                }
                else
                    Toast.makeText(getApplicationContext(),"Please select the another Image!!",Toast.LENGTH_SHORT).show();

            }
        }
        if(requestCode == 101 && resultCode==RESULT_OK) {
            AddTextArtView();
        }
        if(requestCode == 201){

            // current_bitmap follows the effects result, so later flips work on the filtered
            // photo.
            bgimg_iv.setImageBitmap(null);
            current_bitmap = Will_Soft_Utils.bit_effect;
            bgimg_iv.setImageBitmap(Will_Soft_Utils.bit_effect);
        }
    }

    /**
     * DisableAll runs first so earlier text arts leave edit state. The new view takes the next
     * counter value as its id and becomes the selected one.
     */
    private void AddTextArtView() {

        DisableAll();

        counter++;
        tv = new Will_Soft_TextArt(this);
        tv.setId(counter);
        relate.addView(tv);
        tv.setText(Will_Soft_AddText_Activity.text);
        // The chosen font is applied only when the text screen set this editor's font flag. The
        // flag is reset so it applies just once.
        if(takeFontFlag()) {

            tf = Typeface.createFromAsset(getAssets(), Will_Soft_AddText_Activity.fontFromAsset[Will_Soft_Utils.pos_typeface]);
            tv.setTypeface(tf);
        }
        tv.textViewArt.setTextColor(Will_Soft_AddText_Activity.mEt.getTextColors());
        // Only a plain ColorDrawable background is copied. Any other background leaves the text
        // art's own background as it is.
        if (Will_Soft_AddText_Activity.mEt.getBackground() instanceof ColorDrawable) {
            int color = ((ColorDrawable)Will_Soft_AddText_Activity.mEt.getBackground()).getColor();
            tv.setBackgroundcolor(color);
        }
        selectedView = counter;
        selectview = tv;
         // Tapping brings the view to the front of relate, disables all text art and clip art, and
         // makes it the selected view. val_tv fixes the view this listener belongs to, because tv
         // is later reassigned.
         tv.setOnClickListener(new View.OnClickListener() {
            boolean check;
            final Will_Soft_TextArt val_tv = tv;

            @Override
            public void onClick(View v) {
                val_tv.bringToFront();
                check = true;
                DisableAll();
                selectedView = val_tv.getId();
                selectview = val_tv;
            }
        });
        // Closing has no extra effect in this editor.
        tv.setOnCloseListner(new Will_Soft_TextArt.OnCloseListener() {
            @Override
            public void close() {
            }
        });
    }


    /**
     * Reads and resets this editor's font flag, flag_creative. The editors of the other modes read
     * their own.
     */
    protected boolean takeFontFlag() {
        boolean flag = Will_Soft_AddText_Activity.flag_creative;
        Will_Soft_AddText_Activity.flag_creative = false;
        return flag;
    }

    /**
     * Each child is looked up again with findViewById by its id, which finds the right view only
     * while ids in the window are unique. The text art ids from counter are distinct.
     */
    public void DisableAll() {

        // Backwards, so that removing a child shifts none that is still to come.
        for (int i = relate.getChildCount() - 1; i >= 0; i--) {
            if(relate.getChildAt(i) instanceof Will_Soft_ClipArt) {
                ((Will_Soft_ClipArt) findViewById(relate.getChildAt(i).getId())).disableAll();
            }
            else if(relate.getChildAt(i) instanceof Will_Soft_TextArt)
            {
                Will_Soft_TextArt lay = (Will_Soft_TextArt) findViewById(relate.getChildAt(i).getId());
                lay.disableAll();

                // Empty text art is removed while disabling, so it never reaches a saved image.
                if(lay.textViewArt.getText().toString().isEmpty())
                    relate.removeView(lay);
            }
        }
    }

    /**
     * The sticker is added to both frm and mViews and then made current. Deleting removes it from
     * both.
     */
    private void addStickerView(final Bitmap bit) {

        final Will_Soft_StickerView stickerView = new Will_Soft_StickerView(this);

        stickerView.setBitmap(bit);
        stickerView.setOperationListener(new Will_Soft_StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                frm.removeView(stickerView);
            }

            @Override
            public void onEdit(Will_Soft_StickerView stickerView) {
                // mCurrentView is not null here, because adding any sticker has already made it
                // current through setCurrentEdit.
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(Will_Soft_StickerView stickerView) {
                // Moves the sticker to the end of mViews: [A, B, C] with onTop(A) gives [B, C, A].
                // Nothing changes if it is already last.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                Will_Soft_StickerView stickerTemp = (Will_Soft_StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });

        frm.addView(stickerView);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * The previous sticker and text bubble leave edit mode before the new sticker enters it, so at
     * most one of them is in edit mode through this method.
     */
    private void setCurrentEdit(Will_Soft_StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        return false;
    }

    /**
     * preScale(-1, 1) mirrors the x axis. createBitmap returns a new bitmap of the same size, so
     * 400x300 stays 400x300, mirrored left to right with filtering on. The original bitmap is not
     * changed.
     */
    public Bitmap FlipHorizontally(Bitmap originalImage) {
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        // Initiate Matrix
        Matrix matrix = new Matrix();

        // Set horizontal flipping
        matrix.preScale(-1.0f, 1.0f);

        // Create new bitmap which will contain results
        Bitmap flipImage = Bitmap.createBitmap(originalImage, 0, 0, width, height, matrix, true);

        return flipImage;
    }

    // Flip vertically
    public Bitmap FlipVertically(Bitmap originalImage) {
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        // Initiate Matrix
        Matrix matrix = new Matrix();

        // Set vertical flipping
        matrix.preScale(1.0f, -1.0f);

        // Create new bitmap which will contain results
        Bitmap flipImage = Bitmap.createBitmap(originalImage, 0, 0, width, height, matrix, true);

        return flipImage;
    }
}
