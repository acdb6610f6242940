/*
 * Draws a row of bitmap flakes around the horizontal centre, each placed between its random top
 * offset and the middle of the view by the fraction elapsedTime / duration. init reads the
 * optional attributes before building the flakes with setSnowSize, so the drawable and count given
 * in XML are the ones used; restart then zeroes elapsedTime.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.lanrelor.resource.R;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Random;

public class SnowView extends View{

	Paint paint;
	private ArrayList<Snow> snows;
	private int drawableResId;
	private int delayMillis;
	private int duration;
	int elapsedTime;
	Handler handler;
	Context context;
	MediaPlayer mediaPlayer;
	int snowSize;
	SnowListener listener;
	
	Random random;
	public static interface SnowListener{
		
	}

	public SnowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,attrs);
	}

	public SnowView(Context context) {
		super(context);
		init(context,null);
	}

	/**
	 * 初始化
	 * @param attrs 
	 * @param context 
	 */
	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		mediaPlayer = MediaPlayer.create(context, R.raw.diaoluo_da);
		delayMillis = 100;
		duration = 1000;
		elapsedTime = 0;
		snows = new ArrayList<>();
		handler = new Handler();
		paint = new Paint();
		random = new Random();
		snowSize = 3;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Snow);
			drawableResId = a.getResourceId(R.styleable.Snow_snow_res_id, 0);
			snowSize = a.getInt(R.styleable.Snow_snow_size, 3);
			a.recycle();
		}
		setSnowSize(snowSize);
		restart();
	}

	/**
	 * 设置要下落的雪花
	 * @param drawableResId
	 */
	public void setDrawableResource(int drawableResId){
		this.drawableResId = drawableResId;
		// Each flake gets its own decoded bitmap rather than a shared one, and the new id is also
		// kept for flakes built by later setSnowSize calls.
		for (Snow snow : snows) {
			snow.bitmap = BitmapFactory.decodeResource(context.getResources(), drawableResId);
		}
	}

	/**
	 * 设置帧率
	 * @param delayMillis	重绘时间间隔,单位毫秒
	 */
	public void setDelayMillis(int delayMillis) {
		this.delayMillis = delayMillis;
	}

	/**
	 * 设置起效时间
	 * @param duration	总共花费时间,单位毫秒
	 */
	public void setTime(int duration) {
		this.duration = duration;
	}

	/**
	 * 雪花数量
	 * @param size
	 */
	public void setSnowSize(int size){
		// Rebuilds the list from scratch, so earlier offsets and bitmaps are discarded; a size of
		// 0 or less leaves no flakes.
		snows.clear();
		for(int i=0; i<size; i++){
			Snow snow = new Snow();
			snow.index = i;
			// The start offset is a multiple of 15 from 0 to 135 pixels.
			snow.offset = random.nextInt(10) * 15;
			snow.bitmap = BitmapFactory.decodeResource(context.getResources(), drawableResId);
			snows.add(snow);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		int width = getWidth();
		int halfHeight = getHeight() / 2;
		int snowsSize = snows.size();
		for (int i = 0; i < snows.size(); i++) {
			Snow snow = snows.get(i);
			// Fall fraction: with duration 1000 and elapsedTime 500 it is 0.5, so a flake with
			// offset 60 in an 800-high view (half 400) is drawn at 60 + 0.5 * 340 = 230.
			float raidus = 1.0f * elapsedTime / duration;
			int height = (halfHeight - snow.offset);
			// Flakes sit 10 pixels apart around the centre: with 3 flakes snowsSize / 2 is 1, so
			// index 0 is at width/2 - 10, index 1 at width/2 and index 2 at width/2 + 10.
			if(i < snowsSize / 2){
				canvas.drawBitmap(snow.bitmap, width / 2 - (snowsSize / 2 - i) * 10, snow.offset + raidus * height, paint);
			}
			else{
				canvas.drawBitmap(snow.bitmap, width / 2 + (i - snowsSize / 2) * 10, snow.offset + raidus * height, paint);
			}
		}
	}
	
	public static class Snow{
		public Bitmap bitmap;
		public int index;
		public int offset;
	}

	/**
	 * 开始下落
	 */
	private void restart() {
		elapsedTime = 0;
		ViewUtils.applyState(this, true);
	}

	public void setSnowListener(SnowListener listener) {
		this.listener = listener;
	}
}
