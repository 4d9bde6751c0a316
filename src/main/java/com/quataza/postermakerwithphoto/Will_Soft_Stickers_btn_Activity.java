package com.quataza.postermakerwithphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quataza.postermakerwithphoto.Adapter.Will_Soft_LazyAdpter_sticker;

import java.io.IOException;
import java.util.ArrayList;

public class Will_Soft_Stickers_btn_Activity extends Activity {

    protected static final int ALERT_EDIT = 0;
    Cursor mCursor;
    Cursor mCursor1;
    GridView gv;
    /**
     * Static, so it points at whichever category adapter was built last, in this or an earlier
     * instance of the activity.
     */
    public static Will_Soft_LazyAdpter_sticker adapter;
    public static Bitmap bmp;
    String[] images;
    HorizontalScrollView hv;
    String[] hscrll;
    ListView lv;
    ListView lv1;
    TextView label;
    AssetManager assetManager;
    /**
     * The eleven category buttons that set_btn resets, plus the back button, which only closes the
     * activity.
     */
    ImageView extra,love,emoji,flower,food,snap,emotics,hand,comic,vector,flag,back;
    private static final int PICK_CONTACT_REQUEST = 0;
    int position;
    int size;
    /**
     * Raw listings returned by assetManager.list for each category folder. The result Intent sends
     * these as "filepath", not the prefixed paths.
     */
    String[] images0,images1,images2,images3,images4,images5,images6,images7,images8,images9,images10,images11;
    String[] images0_ret,images1_ret,images2_ret,images3_ret,images4_ret,images5_ret,images6_ret,images7_ret,images8_ret,images9_ret,images10_ret;
    String[] images01,images21,images31,images12,images13,images14,images15;
    public static ArrayList<String> img = new ArrayList<String>();
    public static ArrayList<String> img2 = new ArrayList<String>();
    String[] colStrArr1;
    /**
     * img0 to img10 hold the prefixed paths of one category each, in button order: extra_st,
     * emoji_st, snap_st, food_st, flower_st, love_st, emotices_st, hand_st, comic_st, vector_st,
     * flag_st. Being static, their contents outlive the activity instance.
     */
    public static ArrayList<String> img0 = new ArrayList<String>();
    public static ArrayList<String> img1 = new ArrayList<String>();
    public static ArrayList<String> img3 = new ArrayList<String>();
    public static ArrayList<String> img4 = new ArrayList<String>();
    public static ArrayList<String> img5 = new ArrayList<String>();
    public static ArrayList<String> img6 = new ArrayList<String>();
    public static ArrayList<String> img7 = new ArrayList<String>();
    public static ArrayList<String> img8 = new ArrayList<String>();
    public static ArrayList<String> img9 = new ArrayList<String>();

    public static ArrayList<String> img10 = new ArrayList<String>();
    public static ArrayList<String> img11 = new ArrayList<String>();
    public static ArrayList<String> img12 = new ArrayList<String>();
    public static ArrayList<String> img13 = new ArrayList<String>();
    public static ArrayList<String> img14 = new ArrayList<String>();
    public static ArrayList<String> img15 = new ArrayList<String>();
    public static ArrayList<String> topic = new ArrayList<String>();

    String[] mArray0,mArray01;
    String[] mArray1,mArray11;
    String[] mArray21,mArray4,mArray41;
    String[] mArray3;
    Bitmap[] mBitArray;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.will_soft_activity_sticker_btn);
        // The banner ad is requested as soon as the layout is set, with a default AdRequest.
        AdView banAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        banAdView.loadAd(adRequest);
        back = (ImageView)findViewById(R.id.back);
        gv = (GridView)findViewById(R.id.grid_view2);
        extra = (ImageView)findViewById(R.id.extra);
        emoji = (ImageView)findViewById(R.id.emoji);
        snap = (ImageView)findViewById(R.id.snap);
        food = (ImageView)findViewById(R.id.food);
        flower = (ImageView)findViewById(R.id.flower);
        love = (ImageView)findViewById(R.id.love);
        emotics = (ImageView)findViewById(R.id.emoticons);
        hand = (ImageView)findViewById(R.id.hand);
        comic = (ImageView)findViewById(R.id.comic);
        vector = (ImageView)findViewById(R.id.vector);
        flag = (ImageView)findViewById(R.id.flag);
        assetManager = getAssets();
        // The static lists still hold entries from any earlier opening of this screen. Clearing
        // them first keeps getImage0, which only appends, from stacking a second copy of the
        // extra_st paths.
        topic.clear();
        img.clear();
        img0.clear();
        img1.clear();
        img2.clear();
        img3.clear();
        img4.clear();
        img5.clear();
        img6.clear();
        img7.clear();
        img8.clear();
        img9.clear();
        img10.clear();



        // extra_st is the starting category, so its button starts pressed. set_btn is not called
        // here, so the other buttons keep the image the layout gives them.
        extra.setImageResource(R.drawable.extra_presed);
        try {
            // images0 comes from its own list call, separate from the listing getImage0 makes and
            // prefixes.
            images0 = assetManager.list("extra_st");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A separate try block, so getImage0 still runs and fills img0 even if the listing above
        // threw.
        try {
            images0_ret = getImage0();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The adapter is given the img0 list itself. The static adapter field is replaced whenever
        // another category is picked.
        adapter = new Will_Soft_LazyAdpter_sticker(this, img0);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


                // The grid position indexes img0, which was built from the same folder. The
                // receiver gets that index, the folder's file names and the folder name, and can
                // rebuild the asset path from them.
                Intent in1 = new Intent();
                in1.putExtra("position", position);
                in1.putExtra("filepath",images0);
                in1.putExtra("folderName","extra_st");
                // setResult has to come before finish so this Intent is what the caller receives.
                setResult(RESULT_OK, in1);


                finish();
            }
        });
    }

    /**
     * Dispatches on the tapped view's id: back closes the screen, and each of the eleven category
     * ids reloads the grid. The checks are separate ifs, but a view has a single id, so at most
     * one branch runs per tap.
     */
    public void onClick(View v){
        if(v.getId()==R.id.back){
            onBackPressed();
        }

        if(v.getId()==R.id.extra){
            // Reset all buttons before marking this one pressed; in the other order set_btn would
            // overwrite the pressed image.
            set_btn();
            extra.setImageResource(R.drawable.extra_presed);
            // getImage0 appends without clearing. Without this line, tapping extra again would
            // double the grid: a folder of 20 files would show 40 cells.
            img0.clear();
            try {
                images0 = assetManager.list("extra_st");
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                images0_ret = getImage0();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A new adapter is built on every switch instead of updating the old one. The listener
            // is replaced too, so the folderName and filepath extras always match the category now
            // on screen.
            adapter = new Will_Soft_LazyAdpter_sticker(Will_Soft_Stickers_btn_Activity.this, img0);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


                    Intent in1 = new Intent();
                    in1.putExtra("position", position);
                    in1.putExtra("filepath",images0);
                    in1.putExtra("folderName","extra_st");
                    setResult(RESULT_OK, in1);
                    finish();
                }
            });
        }
        // Same sequence as the extra branch, for emoji_st with img1 and images1.
        if (v.getId() == R.id.emoji) {
            set_btn();
            emoji.setImageResource(R.drawable.emoji_presed);
            img1.clear();
            try {
                images1 = assetManager.list("emoji_st");
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                images1_ret = getImage1();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter = new Will_Soft_LazyAdpter_sticker(Will_Soft_Stickers_btn_Activity.this, img1);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent in11 = new Intent();
                    in11.putExtra("position", position);
                    in11.putExtra("folderName","emoji_st");
                    in11.putExtra("filepath",images1);
                    setResult(RESULT_OK, in11);
                    finish();
                }
            });
        }
        // Same sequence for snap_st with img2. Listing and loading again sit in separate try
        // blocks.
        if (v.getId() == R.id.snap) {
            set_btn();
            snap.setImageResource(R.drawable.sanp_presed);
            img2.clear();
            try {
                images2 = assetManager.list("snap_st");
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                images2_ret = getImage2();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter = new Will_Soft_LazyAdpter_sticker(Will_Soft_Stickers_btn_Activity.this, img2);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent in21 = new Intent();
                    in21.putExtra("position", position);
                    in21.putExtra("folderName","snap_st");
                    in21.putExtra("filepath",images2);
                    setResult(RESULT_OK, in21);
                    finish();
                }
            });
        }
        // From here on, listing and loading share one try block.
        if (v.getId() == R.id.food) {
            set_btn();
            food.setImageResource(R.drawable.food_presed);
            img3.clear();
            try {
                // If this listing throws, getImage3 is skipped. img3 then stays empty after the
                // clear above, and the grid shows no stickers for food_st.
                images3 = assetManager.list("food_st");
                images3_ret = getImage3();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The adapter is built even when loading failed, so the grid always switches to the
            // tapped category, empty or not.
            adapter = new Will_Soft_LazyAdpter_sticker(Will_Soft_Stickers_btn_Activity.this, img3);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent in31 = new Intent();
                    in31.putExtra("position", position);
                    in31.putExtra("folderName","food_st");
                    in31.putExtra("filepath", images3);
                    setResult(RESULT_OK, in31);


                    finish();
                }
            });
        }
        // flower_st follows the same steps, filling img4.
        if (v.getId()==R.id.flower){
            set_btn();
            flower.setImageResource(R.drawable.flower_presaed);
            img4.clear();
            try {
                images4 = assetManager.list("flower_st");
                images4_ret = getImage4();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter = new Will_Soft_LazyAdpter_sticker(Will_Soft_Stickers_btn_Activity.this, img4);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent in1 = new Intent();
                    in1.putExtra("position", position);
                    in1.putExtra("folderName","flower_st");
                    in1.putExtra("filepath",images4);
                    setResult(RESULT_OK, in1);


                    finish();
                }
            });
        }
        // love_st follows the same steps, filling img5.
        if(v.getId()==R.id.love){
            set_btn();
            love.setImageResource(R.drawable.love_presed);
            img5.clear();
            try {
                images5 = assetManager.list("love_st");
                images5_ret = getImage5();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter = new Will_Soft_LazyAdpter_sticker(Will_Soft_Stickers_btn_Activity.this, img5);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent in1 = new Intent();
                    in1.putExtra("position", position);
                    in1.putExtra("folderName","love_st");
                    in1.putExtra("filepath", images5);
                    setResult(RESULT_OK, in1);


                    finish();
                }
            });
        }
        // The folder string emotices_st is used as the asset folder name, as the path prefix and
        // as the folderName extra. All three must name the same folder for the receiver to find
        // the file.
        if(v.getId()==R.id.emoticons){
            set_btn();
            emotics.setImageResource(R.drawable.emoticon_presed);
            img6.clear();
            try {
                images6 = assetManager.list("emotices_st");
                images6_ret = getImage6();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter = new Will_Soft_LazyAdpter_sticker(Will_Soft_Stickers_btn_Activity.this, img6);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent in1 = new Intent();
                    in1.putExtra("position", position);
                    in1.putExtra("folderName","emotices_st");
                    in1.putExtra("filepath",images6);
                    setResult(RESULT_OK, in1);


                    finish();
                }
            });
        }
        // hand_st follows the same steps, filling img7.
        if (v.getId()==R.id.hand){
            set_btn();
            hand.setImageResource(R.drawable.hand_presed);
            img7.clear();
            try {
                images7 = assetManager.list("hand_st");
                images7_ret = getImage7();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter = new Will_Soft_LazyAdpter_sticker(Will_Soft_Stickers_btn_Activity.this, img7);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent in1 = new Intent();
                    in1.putExtra("position", position);
                    in1.putExtra("folderName","hand_st");
                    in1.putExtra("filepath", images7);
                    setResult(RESULT_OK, in1);


                    finish();
                }
            });
        }
        // comic_st follows the same steps, filling img8.
        if (v.getId()==R.id.comic){
            set_btn();
            comic.setImageResource(R.drawable.comic_presed);
            img8.clear();
            try {
                images8 = assetManager.list("comic_st");
                images8_ret = getImage8();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter = new Will_Soft_LazyAdpter_sticker(Will_Soft_Stickers_btn_Activity.this, img8);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent in1 = new Intent();
                    in1.putExtra("position", position);
                    in1.putExtra("folderName","comic_st");
                    in1.putExtra("filepath", images8);
                    setResult(RESULT_OK, in1);

                    finish();
                }
            });
        }
        // vector_st follows the same steps, filling img9. Its button uses the mustache drawables.
        if(v.getId()==R.id.vector){
            set_btn();
            vector.setImageResource(R.drawable.mustache_presed);
            img9.clear();
            try {
                images9 = assetManager.list("vector_st");
                images9_ret = getImage9();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter = new Will_Soft_LazyAdpter_sticker(Will_Soft_Stickers_btn_Activity.this, img9);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent in1 = new Intent();
                    in1.putExtra("position", position);
                    in1.putExtra("folderName","vector_st");
                    in1.putExtra("filepath", images9);
                    setResult(RESULT_OK, in1);


                    finish();
                }
            });
        }
        // flag_st follows the same steps, filling img10.
        if(v.getId() ==R.id.flag){
            set_btn();
            flag.setImageResource(R.drawable.flag_presed);
            img10.clear();
            try {
                images10 = assetManager.list("flag_st");
                images10_ret = getImage10();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter = new Will_Soft_LazyAdpter_sticker(Will_Soft_Stickers_btn_Activity.this, img10);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent in1 = new Intent();
                    in1.putExtra("position", position);
                    in1.putExtra("folderName","flag_st");
                    in1.putExtra("filepath", images10);
                    setResult(RESULT_OK, in1);

                    finish();
                }
            });
        }

    }

    private String[] getImage0() throws IOException {
        String[] files = getAssets().list("extra_st");
        // Entries are appended in listing order, so index i of the returned array and the i-th new
        // item in img0 hold the same string.
        for (int i = 0; i < files.length; i++) {
            files[i] = "assets://extra_st/" + files[i];
            img0.add(files[i]);
        }
        return files;
    }
    /**
     * Same as getImage0 for emoji_st into img1. The caller must clear img1 first, or the entries
     * repeat.
     */
    private String[] getImage1() throws IOException {
        String[] files = getAssets().list("emoji_st");
        for (int i = 0; i < files.length; i++) {
            files[i] = "assets://emoji_st/" + files[i];
            img1.add(files[i]);
        }
        return files;
    }
    /**
     * Same as getImage0 for snap_st into img2.
     */
    private String[] getImage2() throws IOException {
        String[] files = getAssets().list("snap_st");
        for (int i = 0; i < files.length; i++) {
            files[i] = "assets://snap_st/" + files[i];
            img2.add(files[i]);
        }
        return files;
    }
    /**
     * Same as getImage0 for food_st into img3. An empty folder returns an empty array and adds
     * nothing.
     */
    private String[] getImage3() throws IOException {
        String[] files = getAssets().list("food_st");
        for (int i = 0; i < files.length; i++) {
            files[i] = "assets://food_st/" + files[i];
            img3.add(files[i]);
        }
        return files;
    }
    /**
     * Same as getImage0 for flower_st into img4.
     */
    private String[] getImage4() throws IOException {
        String[] files = getAssets().list("flower_st");
        for (int i = 0; i < files.length; i++) {
            files[i] = "assets://flower_st/" + files[i];
            img4.add(files[i]);
        }
        return files;
    }
    /**
     * Same as getImage0 for love_st into img5.
     */
    private String[] getImage5() throws IOException {
        String[] files = getAssets().list("love_st");
        for (int i = 0; i < files.length; i++) {
            files[i] = "assets://love_st/" + files[i];
            img5.add(files[i]);
        }
        return files;
    }
    /**
     * Same as getImage0 for emotices_st into img6.
     */
    private String[] getImage6() throws IOException {
        String[] files = getAssets().list("emotices_st");
        for (int i = 0; i < files.length; i++) {
            files[i] = "assets://emotices_st/" + files[i];
            img6.add(files[i]);
        }
        return files;
    }
    /**
     * Same as getImage0 for hand_st into img7.
     */
    private String[] getImage7() throws IOException {
        String[] files = getAssets().list("hand_st");
        for (int i = 0; i < files.length; i++) {
            files[i] = "assets://hand_st/" + files[i];
            img7.add(files[i]);
        }
        return files;
    }
    /**
     * Same as getImage0 for comic_st into img8.
     */
    private String[] getImage8() throws IOException {
        String[] files = getAssets().list("comic_st");
        for (int i = 0; i < files.length; i++) {
            files[i] = "assets://comic_st/" + files[i];
            img8.add(files[i]);
        }
        return files;
    }
    /**
     * Same as getImage0 for vector_st into img9.
     */
    private String[] getImage9() throws IOException {
        String[] files = getAssets().list("vector_st");
        for (int i = 0; i < files.length; i++) {
            files[i] = "assets://vector_st/" + files[i];
            img9.add(files[i]);
        }
        return files;
    }
    /**
     * Same as getImage0 for flag_st into img10.
     */
    private String[] getImage10() throws IOException {
        String[] files = getAssets().list("flag_st");
        for (int i = 0; i < files.length; i++) {
            files[i] = "assets://flag_st/" + files[i];
            img10.add(files[i]);
        }
        return files;
    }

    /**
     * Sets all eleven category buttons to their unpressed drawable. The caller then marks one
     * pressed, so after a category tap exactly one button shows as selected.
     */
    public void set_btn() {
        extra.setImageResource(R.drawable.extra_unpresed);
        love.setImageResource(R.drawable.love_unpresed);
        emoji.setImageResource(R.drawable.emoji_unpresed);
        flower.setImageResource(R.drawable.flower_unpresaed);
        food.setImageResource(R.drawable.food_unpresed);
        snap.setImageResource(R.drawable.sanp_unpresed);
        emotics.setImageResource(R.drawable.emoticon_unpresed);
        hand.setImageResource(R.drawable.hand_unpresed);
        comic.setImageResource(R.drawable.comic_unpresed);
        vector.setImageResource(R.drawable.mustache_unpresed);
        flag.setImageResource(R.drawable.flag_unpresed);
    }
    /**
     * Copies the array into a new ArrayList in the same order. An empty array gives an empty list,
     * and a null array throws NullPointerException in the for-each loop.
     */
    public static ArrayList<String> convertStringArrayToArraylist(String[] strArr)
    {
        ArrayList<String> stringList = new ArrayList<String>();
        for(String s :strArr)
        {
            stringList.add(s);
        }
        return stringList;
    }
    /**
     * Closes without calling setResult, so the caller gets RESULT_CANCELED and no Intent data. The
     * back button in onClick goes through here as well.
     */
    @Override
    public void onBackPressed() {
        finish();}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action; any other item falls through to the
        // default handling.
        if (id == R.id.action_settings) {
            return true; }
        return super.onOptionsItemSelected(item);}
}
