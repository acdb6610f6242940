/*
 * Opens the health encyclopedia from its home tile and checks its six rows in order, then taps
 * each row and checks that the module matching it was started. The rows and the screens array must
 * stay in the same order, since the loop pairs them by position.
 */
package com.lanrelor.rubik.healthpedia;

import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.*;
import static org.junit.Assert.assertEquals;
import static zj.health.patient.AppScreens.started;

import com.lanrelor.rubik.disease.DiseaseMainListActivity;
import com.lanrelor.rubik.healthpedia.assay.AssayCategoryActivity;
import com.lanrelor.rubik.healthpedia.firstaid.FristAidListActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolListActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineActivity;
import com.lanrelor.rubik.medicine.MedicineMainListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 健康百科 (home tile 10): a row per module, each opening that module's first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCategoryTest {

    @Test
    public void rowsOpenTheirModules() throws Exception {
        HealthCategoryActivity activity = encyclopedia();
        assertTitle(activity, "健康百科");
        assertEquals(Arrays.asList("疾病百科", "药品百科", "检验百科", "预防接种", "急救常识", "自测工具"), loadedRows(activity));

        // Same order as the rows above: row i must start screens[i].
        Class<?>[] screens = {DiseaseMainListActivity.class, MedicineMainListActivity.class, AssayCategoryActivity.class,
                VaccineActivity.class, FristAidListActivity.class, ToolListActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Rows are read again on each pass; the encyclopedia stays the tapped screen, so every
            // tap starts from the same list.
            tapRow(activity, loadedRows(activity).get(i));
            started(activity, screens[i]);
        }
    }
}
