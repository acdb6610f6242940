/*
 * Full-screen photo viewer: shows the urls passed in the intent in a swipeable pager, starting at
 * the given position. Its title is either the given title or a page counter that updates on every
 * swipe. The urls, position and title are saved with the instance state and restored when the
 * activity is recreated.
 */
package zj.health.patient.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lanrelor.resource.R;
import com.pelvofen.widget.HackyViewPager;

import zj.health.patient.BI;
import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.PhotosViewPagerAdapter;

public class ImagesActivity extends BaseActivity {

    String[] mUrls;

    int position;
    
    String title;
    
    private HeaderView headerView;
    
    
    private int count;

    HackyViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_images);
        BK.bind(this);
        init(savedInstanceState);
        initUI();
    }

	/**
	 * A fresh start reads the "urls", "position" (default 0) and "title" extras; a recreation
	 * restores the same three fields from the saved state instead.
	 */
	private void init(Bundle savedInstanceState) {
		
		if (savedInstanceState == null) {
			mUrls = getIntent().getStringArrayExtra("urls");
	        position = getIntent().getIntExtra("position", 0);
	        title = getIntent().getStringExtra("title");
		}else {
			BI.restoreInstanceState(this, savedInstanceState);
		}
        
	}
	
	
	

	private void initUI() {
		pager = (HackyViewPager)findViewById(R.id.pager);
		headerView = new HeaderView(this);
        pager.setAdapter(new PhotosViewPagerAdapter(this, mUrls));
        pager.setCurrentItem(position);
        
        // A null url array counts as zero pages, so the counter below works without urls.
        count = mUrls == null ? 0 : mUrls.length;
        // A lone image with a non-empty title shows that title; otherwise a counter is shown, for
        // example position 2 of 5 urls reads "3/5".
        if (count == 1 && title != null && ! "".equals(title)) {
        	headerView.setTitle(title);
		}else {
			headerView.setTitle((position + 1) + "/" + count);
		}
        
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int selected) {
				// Pages are numbered from zero, so selected + 1 is the number shown.
				headerView.setTitle((selected + 1) + "/" + count);
			}
			
			@Override
			public void onPageScrolled(int scrolled, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
        BI.saveInstanceState(this, outState);
    }
}
