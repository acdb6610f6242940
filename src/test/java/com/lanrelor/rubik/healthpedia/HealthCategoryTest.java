package com.lanrelor.rubik.healthpedia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.lanrelor.rubik.healthpedia.assay.AssayCategoryActivity;
import com.lanrelor.rubik.healthpedia.firstaid.FristAidListActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolListActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 健康百科 (home tile 10): a row per module, each opening that module's first screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HealthpediaTestApp.class)
public class HealthCategoryTest {

    @Test
    public void rowsOpenTheirModules() throws Exception {
        HealthCategoryActivity activity = Screens.start(HealthCategoryActivity.class);
        Screens.assertTitle(activity, "健康百科");
        assertEquals(Arrays.asList("疾病百科", "药品百科", "检验百科", "预防接种", "急救常识", "自测工具"), Screens.loadedRows(activity));

        String[] screens = {"com.lanrelor.rubik.disease.DiseaseMainListActivity",
                "com.lanrelor.rubik.medicine.MedicineMainListActivity", AssayCategoryActivity.class.getName(),
                VaccineActivity.class.getName(), FristAidListActivity.class.getName(), ToolListActivity.class.getName()};
        for (int i = 0; i < screens.length; i++) {
            Screens.tapRow(activity, Screens.loadedRows(activity).get(i));
            assertEquals(screens[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
