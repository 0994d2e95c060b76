/*
 * Checks under Robolectric the binding for the privacy screen's layout. Inflating the layout binds
 * six views by id under one root. Binding a tree that lacks one of those ids fails with a
 * NullPointerException whose message ends with the missing id's name.
 */
package com.renrarix.PocketImmortal.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.ViewGroup;


import com.renrarix.PocketImmortal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityPrivateBindingTest {

    /**
     * The inflater comes from the Robolectric application, so each test inflates the real layout
     * resources without a device.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateBindsTheSixViews() {
        ActivityPrivateBinding binding = ActivityPrivateBinding.inflate(inflater);
        assertEquals(R.id.btnAgree, binding.btnAgree.getId());
        assertEquals(R.id.btnCancel, binding.btnCancel.getId());
        assertEquals(R.id.btnLogout, binding.btnLogout.getId());
        assertEquals(R.id.llBtns, binding.llBtns.getId());
        assertEquals(R.id.textView, binding.textView.getId());
        assertEquals(R.id.tvHand, binding.tvHand.getId());
        // Matching root views show that every bound view comes from the one inflated tree.
        assertSame(binding.getRoot(), binding.btnAgree.getRootView());
    }

    @Test
    public void bindNamesTheMissingId() {
        ViewGroup root = ActivityPrivateBinding.inflate(inflater).getRoot();
        // Only tvHand is removed, so the failure message must name that view.
        root.removeView(root.findViewById(R.id.tvHand));
        try {
            ActivityPrivateBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/tvHand"));
        }
    }
}
