/*
 * Builds the invoice screen directly through Robolectric and passes if any view in its window
 * shows the text 开票.
 */
package com.prirotia.client.ui.me.invoice;

import static org.junit.Assert.assertNotNull;

import com.prirotia.client.TestHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J38: nothing opens the invoice page; started, it shows. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {

    @Test
    public void opensWhenStarted() {
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        assertNotNull(TestHelper.findText(activity.getWindow().getDecorView(), "开票"));
    }
}
