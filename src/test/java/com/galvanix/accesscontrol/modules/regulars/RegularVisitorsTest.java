package com.galvanix.accesscontrol.modules.regulars;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.Tabs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Regular visitors: a visitor the estate met made a regular and listed; a regular removed. */
@RunWith(RobolectricTestRunner.class)
public class RegularVisitorsTest extends RegularsScreen {

    @Test
    public void aVisitorTheEstateMetIsAddedAsARegularAndListed() throws Exception {
        JsonObject visitor = start();
        RegularVisitorsActivity screen = open();
        tap(screen, R.id.btn_add_regular_empty);
        Tabs.<View>until(() -> withText(screen, "Existing Visitor")).performClick();
        RecyclerView possible = Tabs.until(() -> view(screen, Fragment.class, R.id.rvVisitors));
        Tabs.until(() -> possible.findViewHolderForAdapterPosition(0)).itemView.performClick();
        tap(screen, PRIMARY);
        Tabs.until(() -> visitor.get("Favorite").getAsBoolean());
        assertEquals("Lerato Dlamini", ((TextView) row(screen).findViewById(R.id.tvVisitor)).getText().toString());
    }

    @Test
    public void aRegularIsRemovedFromTheList() throws Exception {
        JsonObject visitor = start();
        visitor.addProperty("Favorite", true);
        RegularVisitorsActivity screen = open();
        row(screen).performLongClick();
        tap(screen, R.id.btnRemove);
        Tabs.until(() -> !visitor.get("Favorite").getAsBoolean());
        Tabs.until(() -> view(screen, Fragment.class, R.id.l_no_regulars));
    }
}
