/*
 * Shows a zoomable hospital floor image in which areas, read as polygons from an XML resource, can
 * be tapped. Tapping an area opens FloorListActivity for that area's id and name. The bitmap and
 * the area list are loaded in onCreate, and the tap listener relies on both. The header search
 * icon opens FloorListActivity in search mode. onDestroy recycles the bitmap.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanrelor.rubik.location_hbzy.R;
import com.pelvofen.widget.imagemap.ParseMap;
import com.pelvofen.widget.imagemap.PolyArea;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.BitmapUtils;
import zj.health.patient.utils.Utils;

public class HospitalViewActivity extends BaseActivity {

    private ArrayList<PolyArea> mAreaListu = null;   //区域数据map解析得到
    private BitmapDrawable mdown = null;
    private int bitmapX;                            //原始地图宽的一半
    private int bitmapY;                            //原始地图高的一半
    private HeaderView header;
    private PhotoViewAttacher mAttacher;
    ImageView image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_view);
        image = (ImageView) BK.findView(this, R.id.hospital_view_image);
        header = new HeaderView(this).setTitle(R.string.hospital_view_title);
        if (HospitalWebDetailActivity.isFloorSearchEnable) {
            // The icon is shown only when the flag is set, but the click listener below is
            // attached either way.
            header.setRightSmallIcon(R.drawable.ico_search_white);
        }
        // The image and the area file both come from theme attributes, so different themes can
        // supply different maps.
        mdown = BitmapUtils.createRgb565Drawable(this, Utils.resolveAttrResourceId(this, R.attr.bg_hospital_floor));
        bitmapX = mdown.getBitmap().getWidth() / 2;
        bitmapY = mdown.getBitmap().getHeight() / 2;
        mAreaListu = ParseMap.parsePoly(this, Utils.resolveAttrResourceId(this, R.attr.hospital_xml));
        image.setImageDrawable(mdown);
        mAttacher =new  PhotoViewAttacher(image);
        // PhotoViewAttacher adds zoom and pan, and reports taps as fractions of the image width
        // and height.
        mAttacher.setOnPhotoTapListener(new PhotoTapListener());

        BK.findView(this,R.id.header_right_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }


    private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener{

        @Override
        public void onPhotoTap(View view, float x, float y) {
            // Scales the fractional tap by half the bitmap size. For example, with a 2000x1000
            // bitmap, bitmapX is 1000 and bitmapY is 500, so a tap at (0.5, 0.25) becomes (500,
            // 125) before the polygon test.
            float xPercentage = x * bitmapX;
            float yPercentage = y * bitmapY;
            boolean b = false;
            PolyArea tp = null;
            // The first area that contains the point wins. If no area matches, tp is left on the
            // last area, but b stays false, so nothing opens. An empty list opens nothing.
            for (PolyArea p : mAreaListu) {
                b = p.isInArea(xPercentage, yPercentage);
                tp = p;
                if (b) break;
            }
            if (b) {
                startActivity(tp.id, tp.name, tp.aname);
            }
        }
    }

    public void search(){
        Intent i  =new Intent(this,FloorListActivity.class);
        i.putExtra("type",1);
        startActivity(i);
    }

    /**
     * No "type" extra is set, so FloorListActivity uses its default of 0 and opens in list mode,
     * with the area name as its title. aliasName is not used.
     */
    private void startActivity(int id, String name, String aliasName) {
        Intent i  =new Intent(this,FloorListActivity.class);
        i.putExtra("id",id);
        i.putExtra("keywrod",name);
        startActivity(i);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is recycled only if it exists and has not already been recycled, and the
        // field is then cleared.
        if (mdown != null) {
            if (mdown.getBitmap() != null && !mdown.getBitmap().isRecycled()) {
                mdown.getBitmap().recycle();
            }
            mdown = null;
        }
    }
}
