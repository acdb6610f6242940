/*
 * Robolectric tests of the flow after a body area: the symptom list, the question pager, the
 * collected-symptom list and the possible-disease list. Each screen is built from the intent the
 * previous one started, captured with getNextStartedActivity, and open drains the main looper so
 * the first rows are present. The collected symptoms are kept in AppContext's shared list, not in
 * any one screen, so the order of taps matters and a deletion shows both in the list and in
 * AppContext. diseases() opens the disease list for given id lists and returns its rows, which the
 * ranking tests compare.
 */
package com.lanrelor.rubik.symptom;

import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.list;
import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.loadedRows;
import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.rows;
import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.pelvofen.widget.HackyViewPager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import hospital.stub.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import zj.health.patient.AppScreens;
import zj.health.patient.model.ListItemPossibleSymptomModel;

/**
 * From a body area to the possible diseases: the area's symptoms, the questions of a symptom, the
 * collected symptoms, and the diseases that fit them and the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class SymptomFlowTest {

	@Before
	public void setUp() {
		// The server is reset before each test, so sessions and data changed by one test do not
		// reach the next.
		HospitalServer.start().reset();
	}

	/**
	 * Builds the activity through setup and drains the main looper; screens that fill later still
	 * need AppScreens.waitUntil.
	 */
	private static <A extends Activity> A open(Class<A> type, Intent intent) {
		A activity = Robolectric.buildActivity(type, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	private static Intent intent(Class<?> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	private static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.header_title)).getText().toString();
	}

	/** The possible diseases shown for these symptom and option ids. */
	private static List<String> diseases(String symptomIds, String optionIds) throws Exception {
		// Both id lists travel as bracketed strings such as "[201,202]", the same form the
		// collected list sends on submit.
		Activity activity = open(PossibleDiseaseListActivity.class, intent(PossibleDiseaseListActivity.class)
				.putExtra("symptom_id_list", symptomIds).putExtra("question_option_id_list", optionIds));
		return loadedRows(activity);
	}

	@Test
	public void areaSymptomsAreCollectedAndCanBeDeleted() throws Exception {
		Activity symptoms = open(PossibleSymptomListActivity.class, intent(PossibleSymptomListActivity.class)
				.putExtra("class_id", 8L).putExtra("class_name", "眼部"));
		assertEquals("眼部", title(symptoms));
		assertEquals(Arrays.asList("眼睛发红", "眼睛干涩", "视力模糊"), loadedRows(symptoms));

		tapRow(symptoms, "视力模糊");
		// Tapping this symptom opens its questions with the symptom id as class_id (205).
		Intent questions = shadowOf(symptoms).getNextStartedActivity();
		assertEquals(QuestionListActivity.class.getName(), questions.getComponent().getClassName());
		assertEquals(205L, questions.getLongExtra("class_id", 0));

		tapRow(symptoms, "眼睛发红");
		Intent picked = shadowOf(symptoms).getNextStartedActivity();
		// This symptom goes straight to the collected list instead of opening questions.
		assertEquals(PossibleListAcvity.class.getName(), picked.getComponent().getClassName());
		Activity collected = open(PossibleListAcvity.class, picked);
		assertEquals(Arrays.asList("眼睛发红"), rows(collected));

		// "+" keeps the collected symptoms and opens the eye symptoms again for one more
		collected.findViewById(R.id.header_right_small).performClick();
		// The "+" intent carries the area id 8, so the same area's symptoms open again, while
		// AppContext still holds the one symptom.
		Intent more = shadowOf(collected).getNextStartedActivity();
		assertEquals(8L, more.getLongExtra("class_id", 0));
		assertEquals(1, AppContext.getInstance().getPossibleSymptoms().size());
		// The first symptoms screen is tapped again because the collected state is kept in
		// AppContext, not in the screen.
		tapRow(symptoms, "眼睛干涩");
		collected = open(PossibleListAcvity.class, shadowOf(symptoms).getNextStartedActivity());
		assertEquals(Arrays.asList("眼睛发红", "眼睛干涩"), rows(collected));

		Button submit = (Button) collected.findViewById(R.id.submit);
		// getView(0) builds the view of row 0 afresh on each call. After the first delete, row 0
		// holds the former second symptom, so the same call removes it too.
		list(collected).getAdapter().getView(0, null, list(collected)).findViewById(R.id.list_item_delete).performClick();
		list(collected).getAdapter().getView(0, null, list(collected)).findViewById(R.id.list_item_delete).performClick();
		assertTrue(rows(collected).isEmpty());
		assertTrue(AppContext.getInstance().getPossibleSymptoms().isEmpty());
		// With nothing collected, submit is disabled and the empty view is shown.
		assertFalse(submit.isEnabled());
		assertEquals(View.VISIBLE, collected.findViewById(R.id.emptyview).getVisibility());
	}

	@Test
	public void questionsArePagedAndTheCheckedAnswersGoWithTheSymptom() throws Exception {
		final QuestionListActivity activity = open(QuestionListActivity.class, intent(QuestionListActivity.class)
				.putExtra("class_id", 201L).putExtra("class_name", "头痛"));
		// The questions load after the screen opens, and the title view exists only once a page
		// has been built.
		AppScreens.waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.findViewById(R.id.symptom_question_title) != null;
			}
		});
		assertEquals("头痛", title(activity));
		View page = currentPage(activity);
		assertEquals("头痛是什么样的？", ((TextView) page.findViewById(R.id.symptom_question_title)).getText().toString());
		// "1/2" marks the first of two questions, and the "last" button is disabled on the first
		// page.
		assertEquals("1/2", ((TextView) page.findViewById(R.id.symptom_question_current)).getText().toString());
		assertFalse(page.findViewById(R.id.last).isEnabled());
		ListView options = (ListView) page.findViewById(R.id.list_view);
		assertEquals(Arrays.asList("单侧搏动性疼痛", "整个头部胀痛", "伴有鼻塞、流涕"), rows(options));
		tapRow(options, rows(options), "伴有鼻塞、流涕");
		assertFalse(options.getChildAt(2).findViewById(R.id.list_item_check).isEnabled());

		page.findViewById(R.id.next).performClick();
		ShadowLooper.idleMainLooper();
		// next moves the pager to item 1; on the last page the button reads submit and starts the
		// collected list instead.
		assertEquals(1, ((HackyViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
		page = currentPage(activity);
		assertEquals("提交", ((Button) page.findViewById(R.id.next)).getText().toString());
		page.findViewById(R.id.next).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(PossibleListAcvity.class.getName(), next.getComponent().getClassName());
		ListItemPossibleSymptomModel item = next.getParcelableExtra("item");
		// The item carries the symptom id and the ids of the checked options; 3013 belongs to the
		// option tapped above.
		assertEquals(201L, item.symptomId);
		assertEquals(Arrays.asList(3013L), item.relatedIds);

		// the collected list sends the symptom and its answers to the disease list
		Activity collected = open(PossibleListAcvity.class, next);
		collected.findViewById(R.id.submit).performClick();
		Intent found = shadowOf(collected).getNextStartedActivity();
		assertEquals(PossibleDiseaseListActivity.class.getName(), found.getComponent().getClassName());
		// The collected list sends both id lists in bracketed form.
		assertEquals("[201]", found.getStringExtra("symptom_id_list"));
		assertEquals("[3013]", found.getStringExtra("question_option_id_list"));
		// The disease list is checked for exactly the ids that the collected list sent.
		assertEquals(Arrays.asList("感冒", "偏头痛", "高血压"), diseases("[201]", "[3013]"));
	}

	/** The page of the pager's current question ("n/count" tells the pages apart). */
	private static View currentPage(QuestionListActivity activity) {
		ViewGroup pager = (ViewGroup) activity.findViewById(R.id.pager);
		// The pager may hold off-screen pages as children in any order, so the page is found by
		// its counter text: current item 0 looks for a counter starting "1/".
		String number = (((HackyViewPager) pager).getCurrentItem() + 1) + "/";
		for (int i = 0; i < pager.getChildCount(); i++) {
			TextView current = (TextView) pager.getChildAt(i).findViewById(R.id.symptom_question_current);
			if (current.getText().toString().startsWith(number)) return pager.getChildAt(i);
		}
		// Fails when no child carries that number, for example when the current page has not been
		// built yet.
		throw new AssertionError("no page " + number);
	}

	@Test
	public void aDiseaseOpensItsDetail() throws Exception {
		Activity activity = open(PossibleDiseaseListActivity.class, intent(PossibleDiseaseListActivity.class)
				.putExtra("symptom_id_list", "[203]").putExtra("question_option_id_list", "[]"));
		assertEquals("可能的疾病", title(activity));
		assertEquals(Arrays.asList("结膜炎", "干眼症"), loadedRows(activity));
		tapRow(activity, "结膜炎");
		// Tapping a disease opens the encyclopedia detail, with the disease id as class_id.
		DiseaseDetailActivity detail = AppScreens.open(activity, DiseaseDetailActivity.class);
		assertEquals(902L, detail.getIntent().getLongExtra("class_id", 0));
		assertEquals("结膜炎", title(detail));
		// the encyclopedia's disease of that id
		assertEquals(Arrays.asList("所属科室", "眼科", "疾病简介", "结膜炎是眼结膜的炎症，俗称红眼病。"),
				loadedRows(detail).subList(0, 4));
	}

	/** Each answer adds its weight to diseases: the order changes (ties by disease id), and a disease may come in. */
	@Test
	public void answersChangeTheDiseasesFound() throws Exception {
		// Symptom 201 alone ranks migraine first, and option 3013 lifts the cold to the top.
		// Adding symptom 202 with option 3031 brings in cervical spondylosis, and symptom 202 with
		// option 3032 alone leaves two diseases.
		assertEquals(Arrays.asList("偏头痛", "高血压", "感冒"), diseases("[201]", "[]"));
		assertEquals(Arrays.asList("感冒", "偏头痛", "高血压"), diseases("[201]", "[3013]"));
		assertEquals(Arrays.asList("高血压", "偏头痛", "颈椎病", "感冒"), diseases("[201,202]", "[3031]"));
		assertEquals(Arrays.asList("颈椎病", "高血压"), diseases("[202]", "[3032]"));
		assertEquals("急性阑尾炎", diseases("[210]", "[3082]").get(0));
	}


	/** The questions a symptom asks depend on the sex set on the body screen. */
	@Test
	public void questionsFollowTheSex() throws Exception {
		// With symptom_sex unset, the male question is asked.
		assertEquals("排尿后是否仍有滴沥？", firstQuestion());
		// commit writes synchronously, so the next question screen reads false and asks the female
		// question.
		RuntimeEnvironment.getApplication().getSharedPreferences("symptom_info", Context.MODE_PRIVATE)
				.edit().putBoolean("symptom_sex", false).commit();
		assertEquals("是否伴有月经异常？", firstQuestion());
	}

	private static String firstQuestion() throws Exception {
		final QuestionListActivity activity = open(QuestionListActivity.class, intent(QuestionListActivity.class)
				.putExtra("class_id", 215L).putExtra("class_name", "尿频尿急"));
		AppScreens.waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.findViewById(R.id.symptom_question_title) != null;
			}
		});
		View page = currentPage(activity);
		// This symptom has exactly one question for each sex.
		assertEquals("1/1", ((TextView) page.findViewById(R.id.symptom_question_current)).getText().toString());
		return ((TextView) page.findViewById(R.id.symptom_question_title)).getText().toString();
	}
}
