/*
 * Starts the app at HomeActivity through AppScreens.home. It checks the banner built from the
 * server's articles, the screen each tile starts, the two-press back exit and the automatic
 * sign-in from saved credentials. The banner and sign-in cases poll with waitUntil because their
 * data arrives from background requests.
 */
package zj.health.patient.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrelor.hbszy.R;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.article.ArticleTabCategroryActivity;
import com.lanrelor.rubik.doctor.DepartmentListActivity;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.lanrelor.rubik.more.MoreMainActivity;
import com.lanrelor.rubik.mtp.MedicaltreatmentprocessActivity;
import com.lanrelor.rubik.news.NewsActivity;
import com.lanrelor.rubik.registration.RegisterNoteActivity;
import com.lanrelor.rubik.report.ReportSearchActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.pelvofen.utils.AesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import hospital.stub.HospitalServer;
import zj.health.patient.AppScreens;

/** The start: the home screen with the server's banner and its articles, its tiles, leaving, and the saved sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Reads only the pages the pager holds as child views, each through its home_pager_text.
     */
    private static List<String> bannerTitles(ViewPager pager) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            titles.add(((TextView) pager.getChildAt(i).findViewById(R.id.home_pager_text)).getText().toString());
        }
        return titles;
    }

    @Test
    public void homeShowsTheServersBannerAndEachTileOpensItsScreen() throws Exception {
        final HomeActivity home = AppScreens.home();
        final ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        AppScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both the three-page count and the named title, because the next step
                // clicks the child that carries that title.
                return pager.getAdapter().getCount() == 3 && bannerTitles(pager).contains("预约挂号须知");
            }
        });
        // One dot per banner page.
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.dots)).getChildCount());
        // Finds the page by its title, so the test does not depend on which child holds that
        // article.
        pager.getChildAt(bannerTitles(pager).indexOf("预约挂号须知")).performClick();
        assertEquals(HospitalServer.get().baseUrl() + "/article/2",
                AppScreens.started(home, WebClientActivity.class).getStringExtra("url"));

        // tiles and screens are parallel arrays: tile i must start screen i. started consumes each
        // intent, so each check sees only its own tap's start.
        int[] tiles = {R.id.home_item_1, R.id.home_item_new_2, R.id.home_item_3, R.id.home_item_1_new_1,
                R.id.home_item_5, R.id.home_item_7, R.id.home_item_6, R.id.home_item_8, R.id.home_item_10,
                R.id.home_login, R.id.home_more};
        Class<?>[] screens = {RegisterNoteActivity.class, MedicaltreatmentprocessActivity.class,
                ReportSearchActivity.class, NewsActivity.class, SymptomCheckActivity.class,
                DepartmentListActivity.class, HospitalChoose.class, ArticleTabCategroryActivity.class,
                HealthCategoryActivity.class, UserCenterActivity.class, MoreMainActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            AppScreens.started(home, screens[i]);
        }
    }

    @Test
    public void theFirstBackWarnsAndTheSecondLeaves() throws Exception {
        HomeActivity home = AppScreens.home();
        // A null KeyEvent is passed. The first back press only toasts exit_tip and leaves home
        // running, and the second finishes it.
        home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(home.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void savedCredentialsSignInAtStart() throws Exception {
        HospitalServer.start().reset();
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        // Saved before home starts: the user name, the password encrypted under that name as
        // AesUtilsTest checks, and auto_login, so that the start itself signs in.
        config.putValue("user_name", "13800000001");
        config.putValue("pass_word", AesUtils.encrypt("13800000001", "abc123"));
        config.putValue("auto_login", "1");
        // Cleared so that seeing AppContext.isLogin turn true shows that the start signed in.
        AppContext.isLogin = false;
        final HomeActivity home = AppScreens.home();
        AppScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppContext.isLogin;
            }
        });
        // After the sign-in the login button shows the signed-in selector drawable.
        assertEquals(R.drawable.btn_user_logined_selector,
                shadowOf(((android.widget.ImageButton) home.findViewById(R.id.home_login)).getDrawable()).getCreatedFromResId());
    }
}
