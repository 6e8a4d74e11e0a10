/*
 * Drives the lab configuration screen under Robolectric, opening it the way the bridge service
 * does and checking what it shows, what it saves and what a reset restores. open() starts the page
 * from the application context, takes the intent that was started and builds the activity from it.
 * The second test subscribes itself to EventBus so each LabConfigChangeEvent lands in events. It
 * then checks the stored LabGlobalConfig, the GlobalProperty flags and URLs it drives, the state
 * shown on reopening, and the result of the reset button.
 */
package com.lannoro.auto.config.debugtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lannoro.auto.config.BsData;
import com.lannoro.auto.config.GlobalProperty;
import com.lannoro.auto.config.R;
import com.lannoro.auto.config.export.LabInBridgeService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LabScreenTest {
    /**
     * Filled by onEvent through EventBus while this instance is registered.
     */
    private final List<LabConfigChangeEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(LabConfigChangeEvent event) {
        events.add(event);
    }

    private static LabMainActivity open() throws Exception {
        // startLabMainPage only requests the start; Robolectric records the intent, which is read
        // back on the next line.
        LabInBridgeService.get().startLabMainPage(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Starting an activity from the application context rather than an activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the bridge must set it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // setup() takes the activity through create, start and resume, so its views are filled
        // before they are read.
        return Robolectric.buildActivity(LabMainActivity.class, intent).setup().get();
    }

    private static String text(LabMainActivity lab, int id) {
        return ((TextView) lab.findViewById(id)).getText().toString();
    }

    @Test
    public void appBuildShowsOnlyDeviceAndEndpointInfo() throws Exception {
        // No DevLabTools.init call is made in this test. The asserts expect the device model and
        // the China web-service root URL, with the OK button and the top info block gone.
        LabMainActivity lab = open();
        assertTrue(text(lab, R.id.tvDeviceInfo).contains("型号:" + Build.MODEL));
        assertTrue(text(lab, R.id.tvAppInfo).contains("WebService Root Url:" + GlobalProperty.ChinaHost.WEBSERVICE_ROOT_URL));
        assertEquals(View.GONE, lab.findViewById(R.id.tvOk).getVisibility());
        assertEquals(View.GONE, lab.findViewById(R.id.layInfoTop).getVisibility());
        // Back must finish the activity.
        lab.findViewById(R.id.tvBack).performClick();
        assertTrue(lab.isFinishing());
    }

    @Test
    public void editedConfigIsSavedShownAgainAndResetDrivesGlobalProperty() throws Exception {
        // Gives the lab tools a device id and base data before the screen opens, so the screen
        // opened next has lab state to edit and save.
        DevLabTools.init(RuntimeEnvironment.getApplication(), "dev-1", new BsData(null, 1, 1, 2, false, false, false));
        // Registered before the save so the change event is caught, and unregistered at the end of
        // the test.
        EventBus.getDefault().register(this);
        LabMainActivity lab = open();
        // Clicks five radio buttons in turn, each choosing one option of the config that is saved
        // below.
        for (int id : new int[]{R.id.rbOnTest, R.id.rbInternation, R.id.rbPub, R.id.rbYunLian, R.id.rbYChannel}) {
            lab.findViewById(id).performClick();
        }
        ((EditText) lab.findViewById(R.id.edChannel)).setText("CH-1");
        ((EditText) lab.findViewById(R.id.edChannelMana)).setText("MG-1");
        // OK opens a confirming AlertDialog; the test presses its negative button and expects the
        // save to go through.
        lab.findViewById(R.id.tvOk).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main-looper work queued by the clicks, so the event and the saved state exist
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        // Exactly one change event must arrive, and the stored config must equal one expected
        // object built from the clicked options and the two texts.
        assertEquals(new LabGlobalConfig(2, 1, 2, 2, true, "CH-1", "MG-1"), DevLabTools.INSTANCE.getLabConfig());
        // Saving also switches the global platform flags and points the skin URL at the test host.
        assertTrue(GlobalProperty.isPublicPlatform() && GlobalProperty.isYunLianOs() && GlobalProperty.isInternational());
        assertEquals(GlobalProperty.TestHost.TEST_SKIN_BASE_URL, GlobalProperty.INSTANCE.getSkinBaseUrl());

        // The reopened screen must show the saved choices: the checked radios, the channel text
        // and the test-host vehicle URL.
        lab = open();
        assertTrue(((RadioButton) lab.findViewById(R.id.rbOnTest)).isChecked());
        assertTrue(((RadioButton) lab.findViewById(R.id.rbPub)).isChecked());
        assertEquals("CH-1", text(lab, R.id.edChannel));
        assertTrue(text(lab, R.id.tvAppInfo).contains(GlobalProperty.TestHost.TEST_WEBSERVICE_VEHICLE_BASE_URL));

        // Reset deletes the stored config, checks the online radio again, shows the "恢复成功" toast
        // in the framework's tip layout, and returns the vehicle web-service root to the China
        // host.
        lab.findViewById(R.id.tvReset).performClick();
        assertNull(DevLabTools.INSTANCE.getLabConfig());
        assertTrue(((RadioButton) lab.findViewById(R.id.rbOnLine)).isChecked());
        assertEquals("恢复成功", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.lannoro.auto.framework.R.id.tip_toast_txt)).getText().toString());
        assertEquals(GlobalProperty.ChinaHost.WEBSERVICE_ROOT_URL, GlobalProperty.getVehicleWebServiceRootUrl());
        EventBus.getDefault().unregister(this);
    }
}
