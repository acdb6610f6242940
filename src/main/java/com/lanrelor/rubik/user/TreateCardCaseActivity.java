/*
 * Shows a fixed drawable in an image view under a header with a back button. PhotoViewAttacher
 * adds pinch zoom and panning, and the image is fitted centred within the view.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class TreateCardCaseActivity extends BaseActivity {

    private ImageView caseImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_case);
        new HeaderView(this).showBackButton().setTitle(R.string.treate_card_case);
        caseImage = (ImageView) findViewById(R.id.image_layout);
        caseImage.setImageResource(R.drawable.bg_jiuzhenkashuoming);
        new PhotoViewAttacher(caseImage).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
