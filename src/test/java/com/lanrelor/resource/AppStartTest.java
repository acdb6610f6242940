package com.lanrelor.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zj.health.patient.model.Disease;
import zj.health.patient.model.Medicine;

/**
 * The app's Application (the one the manifest names) starts and copies the raw health database
 * into health.db, from which the disease and medicine letter lists are read.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsAndCopiesTheHealthDatabase() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getInstance());
        assertEquals(1829L, AppConfig.hospitalId);

        // The copy runs in an AsyncTask after the start.
        List<Disease> diseases = null;
        for (int i = 0; i < 100 && (diseases == null || diseases.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            diseases = Disease.loadDiseases(RuntimeEnvironment.getApplication());
        }
        assertEquals(10, diseases.size());
        assertEquals("白内障", diseases.get(0).diseaseName);
        assertEquals("B", diseases.get(0).firstLetter);
        assertEquals("痔疮", diseases.get(9).diseaseName);
        List<Medicine> medicines = Medicine.loadMedicines(RuntimeEnvironment.getApplication());
        assertEquals(6, medicines.size());
        assertEquals("阿莫西林胶囊", medicines.get(0).medicineName);
    }
}
