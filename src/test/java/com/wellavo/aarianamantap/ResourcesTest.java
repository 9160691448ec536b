/*
 * Checks under Robolectric that the generated R class agrees with the packaged resources and
 * manifest. One test walks each nested R class by reflection and compares each id's type and entry
 * name with what Resources reports. Another reads the application entry from the package manager.
 * A third resolves ad view attributes through the AdsAttrs styleable.
 */
package com.wellavo.aarianamantap;

import static org.junit.Assert.*;

import android.content.Context;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        var res = context.getResources();
        for (Class<?> type : R.class.getClasses()) {
            // R.styleable is skipped because its fields hold arrays and indexes rather than
            // resource ids.
            for (Field field : type == R.styleable.class ? new Field[0] : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Entry names containing dots appear with underscores in R field names, so dots
                // are mapped before comparing.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
        // This order fixes the indexes read in the third test: adSize 0, adSizes 1, adUnitId 2.
        assertArrayEquals(new int[] {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId}, R.styleable.AdsAttrs);
        assertEquals("Program", res.getString(R.string.app_name));
    }

    @Test
    public void androidLoadsTheAppFromItsManifest() throws Exception {
        var app = context.getPackageManager().getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_banner, app.banner);
        assertEquals(R.style.UnityThemeSelector, app.theme);
        assertEquals(8487000, app.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void adViewAttributesReadThroughAdsAttrs() {
        var a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        // adSizes is absent from the built attribute set, so its slot reads null.
        assertNull(a.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
