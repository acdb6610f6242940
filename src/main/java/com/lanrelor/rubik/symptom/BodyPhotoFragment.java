/*
 * Draws a front and a rear body image, each wrapped in a PhotoViewAttacher, and maps a tap on the
 * visible image to a polygon hot area whose id and name go out as a BodyEvent on the bus. The sex
 * control swaps both images and their area sets. The age control shows a popup of age options. The
 * saved sex, age and first-use flag are read from SharedPresUtils when the view is created and
 * written back in onPause. The age is held as an index into the options, 16 below the stored
 * years.
 */
package com.lanrelor.rubik.symptom;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrelor.rubik.symptom.event.BodyEvent;
import com.pelvofen.widget.imagemap.AnimationAply;
import com.pelvofen.widget.imagemap.ParseMap;
import com.pelvofen.widget.imagemap.PolyArea;
import com.pelvofen.widget.titlepup.ActionItem;
import com.pelvofen.widget.titlepup.TitlePopup;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.activitys.base.BaseFragment;
import zj.health.patient.utils.BitmapUtils;
import zj.health.patient.utils.UIHelper;

public class BodyPhotoFragment extends BaseFragment implements TitlePopup.OnItemOnClickListener, PhotoViewAttacher.OnPhotoTapListener{
	Button ageButton;
	Button flipButton;
	ImageView sexImage;
	ImageView frontPhoto;
	ImageView rearPhoto;
	ImageView infoImage;
	TextView genderText;
	RelativeLayout sexPanel;
	private PhotoViewAttacher frontAttacher;
	private PhotoViewAttacher rearAttacher;
	private boolean male;
	/**
	 * Set in onViewCreated from the first-use flag. onActivityCreated runs after onViewCreated, so
	 * on first use the tips dialog opens as soon as the screen appears.
	 */
	private boolean tipsPending;
	/**
	 * A format string that takes one age string, filled in both from the stored age and from the
	 * popup selection.
	 */
	private String ageFormat;
	private String[] ageOptions;
	private TitlePopup agePopup;
	/**
	 * Holds a position in ageOptions, not years. The shown and stored age is age + 16, so position
	 * 4 means 20.
	 */
	private int age;

	public static BodyPhotoFragment newInstance() {
		BodyPhotoFragment f = new BodyPhotoFragment();
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ageFormat = getActivity().getString(R.string.age);
		ageOptions = getActivity().getResources().getStringArray(
				R.array.symptom_ages);
			
			// Built once per fragment instance with ageOptions as its items, showing 4 rows at a
			// time. A selection comes back through onItemSelected.
			agePopup = new TitlePopup(getActivity(), R.layout.layout_symptom_age);
			agePopup.setItemOnClickListener(this);
			agePopup.setVisibleItemCount(4);
			agePopup.setListViewId(R.id.list_view);
			agePopup.setItemLayout(R.layout.list_item_symptom_age);
			agePopup.setItemTextId(R.id.symptom_list_item_age);
			agePopup.setItems(ageOptions);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_symptom_body_photo,
				container, false);
		bindViews(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (tipsPending) {
			showSymptomTips();
		}
	}

	private void bindViews(View view) {
		sexPanel = (RelativeLayout) BK.findView(view, R.id.sex_panel);
		ageButton = (Button) BK.findView(view, R.id.symptom_age);
		sexImage = (ImageView) BK.findView(view, R.id.symptom_sex);
		flipButton = (Button) BK.findView(view, R.id.symptom_body_flip);
		frontPhoto = (ImageView) BK.findView(view, R.id.symptom_photo_front);
		rearPhoto = (ImageView) BK.findView(view, R.id.symptom_photo_rear);
		infoImage = (ImageView) BK.findView(view, R.id.info);
		genderText = (TextView) BK.findView(view, R.id.gender);
		flipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				flipBody();
			}
		});

		ageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAgePopup(v);
			}
		});

		sexPanel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSex();
			}
		});

		infoImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSymptomTips();
			}
		});
	}

	private void showSymptomTips() {
		UIHelper.createMessageDialog(getActivity(), R.string.symptom_tips, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		tipsPending = SharedPresUtils.isFirst(getActivity());
		male = SharedPresUtils.getSex(getActivity());
		// inverted so that toggleSex() below restores the saved sex
		male = !male;
		
		// The attachers add zoom and pan to each image and report taps as positions relative to
		// the image, which onPhotoTap scales.
		frontAttacher = new PhotoViewAttacher(frontPhoto);
		rearAttacher = new PhotoViewAttacher(rearPhoto);
		
		frontAttacher.setOnPhotoTapListener(this);
		rearAttacher.setOnPhotoTapListener(this);
		// Because male was inverted just above, this call lands on the saved sex and loads its
		// images and hot areas.
		toggleSex();
		ageButton.setText(String.format(ageFormat, SharedPresUtils.getAge(getActivity())));
		// Turns stored years into a popup position. For example, a stored "30" gives position 14.
		// A stored value that is not an integer makes parseInt throw NumberFormatException.
		age = Integer.parseInt(SharedPresUtils.getAge(getActivity())) - 16;
	}
	
    public void flipBody() {
        // When the front is showing, it rotates out toward the rear (0 to -90). Otherwise the rear
        // rotates back to the front (0 to 90). The button background changes to match the side now
        // shown.
        if (frontPhoto.getVisibility() == View.VISIBLE) {
        	AnimationAply.applyRotation(frontAttacher, rearAttacher, 0, -90);
                flipButton.setBackgroundResource(R.drawable.btn_rotate_1);
            
        } else {
        	AnimationAply.applyRotation(rearAttacher, frontAttacher, 0, 90);
                flipButton.setBackgroundResource(R.drawable.btn_rotate);
        }
    }
	
	public void showAgePopup(View view) {
		agePopup.show(view, view);
	}
	
	public void toggleSex() {
		// Each branch loads the new sex's drawables and sets them on the views before it recycles
		// the other sex's pair, so the views never hold a recycled bitmap. The hot areas are
		// parsed again from XML on every toggle.
		if(male == false) {
			male = true;
			sexImage.setSelected(male);
			genderText.setText(R.string.sex_man);
			manFrontDrawable = BitmapUtils.createRgb565Drawable(getActivity(), R.drawable.man_body_up);
			manRearDrawable = BitmapUtils.createRgb565Drawable(getActivity(), R.drawable.man_body_down);
			frontPhoto.setImageDrawable(manFrontDrawable);
			rearPhoto.setImageDrawable(manRearDrawable);
			BitmapUtils.recycleDrawable(womanFrontDrawable);
			BitmapUtils.recycleDrawable(womanRearDrawable);
			frontAreas = ParseMap.parsePoly(getActivity(),R.xml.man_up);
			rearAreas = ParseMap.parsePoly(getActivity(),R.xml.man_down);
		} else {
			male = false;
			sexImage.setSelected(male);
			genderText.setText(R.string.sex_feman);
			womanFrontDrawable = BitmapUtils.createRgb565Drawable(getActivity(), R.drawable.women_body_up);
			womanRearDrawable = BitmapUtils.createRgb565Drawable(getActivity(), R.drawable.women_body_down);
			frontPhoto.setImageDrawable(womanFrontDrawable);
			rearPhoto.setImageDrawable(womanRearDrawable);
			BitmapUtils.recycleDrawable(manFrontDrawable);
			BitmapUtils.recycleDrawable(manRearDrawable);
			frontAreas = ParseMap.parsePoly(getActivity(),R.xml.women_up);
			rearAreas = ParseMap.parsePoly(getActivity(),R.xml.women_down);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clears the first-use flag that onViewCreated reads into tipsPending. It also stores the
		// sex and converts the age back to years (position + 16).
		SharedPresUtils.markNotFirst(getActivity());
		SharedPresUtils.setSex(getActivity(), male);
		SharedPresUtils.setAge(getActivity(), String.valueOf(age + 16));
		// The popup is closed here so it is not left open over a paused fragment.
		if (agePopup != null && agePopup.isShowing()) {
			agePopup.dismiss();
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BK.bind(this);
		// The drawables of both sexes are recycled because, after any number of toggles, either
		// pair may still be loaded.
		BitmapUtils.recycleDrawable(womanFrontDrawable);
		BitmapUtils.recycleDrawable(womanRearDrawable);
		BitmapUtils.recycleDrawable(manFrontDrawable);
		BitmapUtils.recycleDrawable(manRearDrawable);
		frontAttacher = null;
		rearAttacher = null;
	}
	
	/**
	 * Polygons in image-map coordinates for the current sex, replaced on each toggle. onPhotoTap
	 * picks the front or rear list by which photo is visible.
	 */
	private ArrayList<PolyArea> frontAreas=null;
	private ArrayList<PolyArea> rearAreas=null;
	/**
	 * The loaded body bitmaps, kept so toggleSex and onDestroyView can recycle them.
	 */
	private BitmapDrawable manRearDrawable=null;
	private BitmapDrawable manFrontDrawable=null;
	private BitmapDrawable womanRearDrawable=null;
	private BitmapDrawable womanFrontDrawable=null;

	@Override
	public void onPhotoTap(View view, float x, float y) {
		// scale the relative tap position to the image map's coordinates
		float fx=x*319;
		// PhotoView reports x and y as fractions of the image, from 0 to 1. For example, a tap at
		// (0.5, 0.25) becomes (159.5, 145) in map coordinates.
		float fy=y*580;
		PolyArea selected = null;
		boolean isin = false;
		//根据是否显示正面找到其对应的热点数组
		ArrayList<PolyArea> pas=frontPhoto.getVisibility() == View.VISIBLE?frontAreas:rearAreas;
		//循环找到点击区域
		for (PolyArea pa : pas) {
			// The first polygon that contains the point wins, so overlapping areas resolve in the
			// order they were parsed from the XML.
			if (pa.isInArea(fx, fy)) {
				isin = true;
				selected = pa;
				break;
			}
		}
		// A tap outside every area posts nothing.
		if (isin) {
			//组装事件，将选中的区域信息发送给事件接收者
			BodyEvent event = new BodyEvent(selected.id, selected.name);
			BusProvider.getInstance().post(event);
		}
	}

	@Override
	public void onItemSelected(ActionItem item, int position) {
		// The position is stored as it is, and the button shows position + 16. For example, the
		// first option shows 16.
		age = position;
		ageButton.setText(String.format(ageFormat, String.valueOf(position+16)));
	}
}
