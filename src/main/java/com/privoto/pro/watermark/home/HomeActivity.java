/*
 * Runs the watermark home screen, where the user picks and crops a photo, stamps a tiled icon or
 * text watermark on it and exports the result for coins. onCreate binds views, registers with
 * EventBus and wires the tag strip and click listeners, and onResume rebuilds the tag list so a
 * VIP change shows up on return. selectedBitmap, set from the picker result, is the shared source
 * image that the watermark and export listeners read. handleEvent refreshes the coin label when
 * coin-spending listeners post "refreshTagCoins", and saveBitmap reports the outcome of a save as
 * a status code.
 */
package com.privoto.pro.watermark.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.widget.NumberAnimTextView;
import com.infflowshgx.nazablue.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.rvWaterMark)
    RecyclerView rvWaterMark;

    @BindView(R.id.coin_wrapper)
    LinearLayout coinWrapper;

    @BindView(R.id.tv_coin_count)
    NumberAnimTextView tvCoinNum;

    @BindView(R.id.iv_vip)
    ImageView ivVip;

    @BindView(R.id.edtWaterMark)
    EditText edtWaterMark;

    @BindView(R.id.btnExport)
    Button btnExport;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    /**
     * The photo from the last successful pick, read before any watermark is shown; it stays null
     * until then, and the listeners check it before watermarking or exporting.
     */
    Bitmap selectedBitmap;

    private WaterImageAdapter adapter;

    /**
     * Starts empty so the adapter can be built in setupViews; initData replaces it with a fresh
     * list on every resume.
     */
    private List<WaterImageAdapter.TagItem> tagItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_home);
        // Views must be bound before setupViews runs, because setupViews dereferences them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setupViews();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, after setupViews created the adapter, so coming back from the VIP
        // screen re-reads tagIsVIP and locks or unlocks rows to match.
        initData();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        boolean isVip = (boolean) LoginStateStore.getValue(this, "tagIsVIP", false);
        tagItems = new ArrayList<>();
        tagItems.add(new WaterImageAdapter.TagItem(R.mipmap.tags, "All Tags", false));
        tagItems.add(new WaterImageAdapter.TagItem(R.mipmap.photograph, "Photograph", false));
        tagItems.add(new WaterImageAdapter.TagItem(R.mipmap.food, "Food", false));
        tagItems.add(new WaterImageAdapter.TagItem(R.mipmap.fashion, "Fashion", false));
        // The first four rows are never locked; these four are locked exactly when tagIsVIP is
        // false, and TagItemClickListener turns a tap on a locked row into the VIP prompt.
        tagItems.add(new WaterImageAdapter.TagItem(R.mipmap.travel, "Travel", !isVip));
        tagItems.add(new WaterImageAdapter.TagItem(R.mipmap.weather, "Weather", !isVip));
        tagItems.add(new WaterImageAdapter.TagItem(R.mipmap.celebrate, "Celebrate", !isVip));
        tagItems.add(new WaterImageAdapter.TagItem(R.mipmap.artwork, "Art", !isVip));
        adapter.setItems(tagItems);
    }

    private void setupViews() {
        adapter = new WaterImageAdapter(this, tagItems);
        edtWaterMark.addTextChangedListener(new WatermarkTextWatcher(this));
        adapter.setTagSelectListener(new TagSelectHandler(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.recycler_divide_line));
        rvWaterMark.addItemDecoration(divider);
        rvWaterMark.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvWaterMark.setHasFixedSize(true);
        rvWaterMark.setAdapter(adapter);

        coinWrapper.setOnClickListener(new StoreClickListener(this));

        // The label is set here once; later balance changes reach it through handleEvent.
        int coins = (int) LoginStateStore.getValue(this, "tagCoin", 0);
        tvCoinNum.setText("" + coins);
        ivVip.setOnClickListener(new VipClickListener(this));
        ivPhoto.setOnClickListener(new PhotoPickClickListener(this));
        btnExport.setOnClickListener(new ExportClickListener(this));
    }


    /**
     * Returns 0 when it had to ask for storage permission and saved nothing, so the caller must
     * let the user try again; 2 once the JPEG is written and announced to the media scanner; -1
     * when the file could not be opened or written.
     */
    public int saveBitmap(Bitmap bm) {
        if (Build.VERSION.SDK_INT > 21 && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return 0;
        }
        //指定我们想要存储文件的地址
        String TargetPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File saveFile = new File(TargetPath, "erweima16");
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        long currentTime = System.currentTimeMillis();
        String mFileName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currentTime)) + ".jpg";
        File saveImgFile = new File(saveFile, mFileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(saveImgFile);
            // Quality 100 asks for the least JPEG compression; the finally block closes the stream
            // on every path, including the early return of 2.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            //最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(saveImgFile.getPath()))));
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException while writing or flushing, once finally has closed the
        // stream.
        return -1;

    }

    @Subscribe
    public void handleEvent(String eventType) {
        // Events are plain strings, and any other string posted on the bus is ignored here.
        if ("refreshTagCoins".equals(eventType)) {
            int coins = (int) LoginStateStore.getValue(this, "tagCoin", 0);
            tvCoinNum.setText("" + coins);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves both the photo and selectedBitmap
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty result does nothing; in single selection mode only the first entry
                    // is used.
                    if (selectList.size() > 0) {
                        ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The cropped file; getPath() is the gallery item, a content URI on Android 10+.
                        ivPhoto.setImageURI(Uri.fromFile(new File(selectList.get(0).getCutPath())));
                        selectedBitmap = ((BitmapDrawable) ivPhoto.getDrawable()).getBitmap();

                    }
                    break;

                }
            }

    }
}
