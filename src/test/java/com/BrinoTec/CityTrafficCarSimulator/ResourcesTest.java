/*
 * Robolectric tests check the generated R constants against the resources the runtime loads: each
 * id resolves to its own name, the manifest label, icon and banner use the expected entries, every
 * view id appears in some layout, set values and an XML file read back, and the id after app_name
 * has no resource.
 */
package com.BrinoTec.CityTrafficCarSimulator;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdNamesItsOwnResource() throws Exception {
        // getClasses returns R's nested classes such as R.string; their fields are static ints, so
        // getInt takes null.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The name has the form package:type/entry, so R.string.app_name must give
                // "com.BrinoTec.CityTrafficCarSimulator:string/app_name".
                assertEquals("com.BrinoTec.CityTrafficCarSimulator:" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void manifestGivesAppIdentity() {
        ApplicationInfo app = context.getApplicationInfo();
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_banner, app.banner);
    }

    @Test
    public void layoutsHoldEveryViewId() throws Exception {
        List<View> roots = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            // Each layout is inflated with no parent, so its root view is returned for the id
            // search.
            roots.add(LayoutInflater.from(context).inflate(layout.getInt(null), null));
        }
        for (Field id : R.id.class.getFields()) {
            int value = id.getInt(null);
            // An id passes if any inflated layout holds it, and a failure reports the field name.
            assertTrue(id.getName(), roots.stream().anyMatch(root -> root.findViewById(value) != null));
        }
    }

    @Test
    public void settingsAndPathsReadBack() throws Exception {
        assertTrue(res.getBoolean(R.bool.ga_autoActivityTracking));
        assertTrue(res.getBoolean(R.bool.ga_reportUncaughtExceptions));
        assertEquals(1, res.getInteger(R.integer.google_play_services_version));
        XmlResourceParser paths = res.getXml(R.xml.file_paths);
        // Skips the start-of-document event to reach the root element.
        while (paths.next() != XmlResourceParser.START_TAG) {
        }
        assertEquals("paths", paths.getName());
    }

    @Test
    public void idPastTheLastStringIsNotFound() {
        assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(R.string.app_name + 1));
    }
}
