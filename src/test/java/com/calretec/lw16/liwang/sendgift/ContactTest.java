/*
 * Robolectric tests drive the contacts tab and the contact search screen against a phone book
 * seeded through GiftKit.contacts, and check what the server behind StandInCalls recorded. Each
 * test seeds contacts and launches a screen. It then waits with AppHost.waitFor for rows that load
 * asynchronously, and taps them through the row helper. Activities a screen starts are read from
 * its shadow's queue of started intents, and a result goes back to the caller only when the test
 * passes it with receiveResult. The type helper clears and retypes the query until the hit
 * appears, because the contact load can finish after the first text change.
 */
package com.calretec.lw16.liwang.sendgift;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.StandInCalls;
import com.calretec.lw16.liwang.framework_ui.activity.ContactSearchActivity;
import com.calretec.lw16.liwang.framework_ui.activity.MySendedActivity;
import com.calretec.lw16.liwang.framework_ui.activity.SendGiftActivity;
import com.calretec.lw16.liwang.framework_ui.activity.SendGiftPeopleActivity;
import com.calretec.lw16.liwang.framework_ui.fragment.ContactFragment;
import com.calretec.lw16.liwang.liwang_business.selectperson_mvc.PeopleEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contacts tab, its search, and a gift sent to one contact. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void contactsTabSendsAGiftToTheTappedContact() throws Exception {
        // The send at the end reaches MySendedActivity only with a user signed in; SendGiftTest
        // shows an unsigned send being sent to login instead.
        StandInCalls.signIn();
        // The second contact's number is kept so the server's waiting list for that phone can be
        // checked once the gift is sent.
        String li = StandInCalls.newPhone();
        // Arguments are name/phone pairs, so this seeds three contacts.
        GiftKit.contacts("张伟", StandInCalls.newPhone(), "李娜", li, "Amy", StandInCalls.newPhone());
        Activity home = AppHost.startOnTab("通讯录");
        // The tab's fragment is looked up under the same text as the tab itself.
        assertTrue(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("通讯录") instanceof ContactFragment);
        // Contacts load asynchronously, so the test waits for one row before checking the other
        // two.
        AppHost.waitFor(() -> AppHost.findText(home, "李娜") != null);
        assertTrue(AppHost.findText(home, "张伟") != null && AppHost.findText(home, "Amy") != null);

        // a contact opens the send screen for it (mode 3), which loads a gift and sends it
        AppHost.click(row(AppHost.findText(home, "李娜")));
        // The started screen must be the send screen, opened in mode 3 for the tapped contact.
        Activity send = AppHost.follow(home);
        assertTrue(String.valueOf(send), send instanceof SendGiftActivity);
        // The title is "送" followed by the tapped contact's name.
        assertEquals("送李娜", ((TextView) send.findViewById(R.id.title_title_name)).getText().toString());
        assertEquals("更多礼物", ((TextView) send.findViewById(R.id.title_right)).getText().toString());
        TextView title = send.findViewById(R.id.gift_send_titlename);
        // In mode 3 the screen fetches its gift from the server, so sending before the title fills
        // would send nothing.
        AppHost.waitFor(() -> title.getText().length() > 0);
        AppHost.click(send, R.id.gift_send_start);
        // Sending completes asynchronously. peekNextStartedActivity leaves the intent queued, so
        // getNextStartedActivity on the next line still reads it.
        AppHost.waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);
        assertEquals(MySendedActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        // Asks the server what the receiver's phone is waiting for, first page of ten.
        String waiting = StandInCalls.call("api/Transactions/GetReceivingGift?Phone=" + li + "&PageIndex=1&PageSize=10", null).toString();
        // The sent gift's title must appear in that answer, and the answer is printed when it
        // doesn't.
        assertTrue(waiting, waiting.contains(title.getText().toString()));
    }

    @Test
    public void giftPictureTappedBeforeTheContactsGiftArrivesOpensNothing() throws Exception {
        GiftKit.contacts("李娜", StandInCalls.newPhone());
        Activity home = AppHost.startOnTab("通讯录");
        AppHost.waitFor(() -> AppHost.findText(home, "李娜") != null);
        AppHost.click(row(AppHost.findText(home, "李娜")));
        // the send screen tapped before the looper runs again: its gifts are still on their way
        Activity send = Robolectric.buildActivity(SendGiftActivity.class, shadowOf(home).getNextStartedActivity()).create().start().resume().get();
        // With no gift loaded, tapping the picture must start no activity.
        send.findViewById(R.id.gift_send_image).performClick();
        assertNull(shadowOf(send).getNextStartedActivity());
    }

    @Test
    public void searchByPinyinFindsTheContact() throws Exception {
        // The first contact's phone is kept to compare with the entry handed to the send screen.
        String zhang = StandInCalls.newPhone();
        GiftKit.contacts("张伟", zhang, "李娜", StandInCalls.newPhone());
        // from the contacts tab (mode 1): a hit opens the send screen for it
        Activity search = AppHost.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ContactSearchActivity.class)
                .putExtra("mode", ContactSearchActivity.MODE_CONTACT));
        // The pinyin query must match the first contact and leave the second out.
        type(search, "zhangw", "张伟");
        assertNull(AppHost.findText(search, "李娜"));
        AppHost.click(row(AppHost.findText(search, "张伟")));
        Intent next = shadowOf(search).getNextStartedActivity();
        // Mode 3 is the same mode SendGiftTest.contactIntent uses for a send screen opened on a
        // contact.
        assertEquals(3, next.getIntExtra("mode", 0));
        // The tapped contact travels as the "select" PeopleEntity.
        assertEquals(zhang, next.<PeopleEntity>getParcelableExtra("select").getPhone());

        // from the receivers (mode 2): the hit goes back as result 2 "select" and is chosen there
        Activity people = AppHost.launch(new Intent(search, SendGiftPeopleActivity.class).putExtra("giftId", "g-rose"));
        // Tapping the search field of the receivers screen starts the search for a result.
        AppHost.click(people, R.id.select_people_edit);
        // The intent is peeked, not taken, so AppHost.follow can still launch it, and it is kept
        // to match the result later.
        Intent toSearch = shadowOf(people).peekNextStartedActivityForResult().intent;
        Activity sending = AppHost.follow(people);
        // The first seven digits of the phone number are the query, so search must also match by
        // number.
        type(sending, zhang.substring(0, 7), "张伟");
        AppHost.click(row(AppHost.findText(sending, "张伟")));
        // Choosing a hit in this mode finishes with result code 2 instead of opening a send
        // screen.
        assertEquals(2, shadowOf(sending).getResultCode());
        // The search's result is delivered to the receivers screen by hand, under the request it
        // started.
        shadowOf(people).receiveResult(toSearch, 2, shadowOf(sending).getResultIntent());
        // The chosen contact shows in the selected panel.
        assertTrue(people.findViewById(R.id.send_gift_people_selected_rel).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchWidensAgainWhenACharacterIsDeleted() throws Exception {
        // Both names give the pinyin prefix "zhang", so only the longer query tells them apart.
        GiftKit.contacts("张伟", StandInCalls.newPhone(), "张三", StandInCalls.newPhone());
        Activity search = AppHost.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ContactSearchActivity.class)
                .putExtra("mode", ContactSearchActivity.MODE_CONTACT));
        type(search, "zhangw", "张伟");
        assertNull(AppHost.findText(search, "张三"));
        ((EditText) search.findViewById(R.id.contact_search_edittext)).getText().delete(5, 6);      // "zhang"
        // The filter can run after the edit, hence the wait for both rows.
        AppHost.waitFor(() -> AppHost.findText(search, "张三") != null && AppHost.findText(search, "张伟") != null);
    }

    /** Types the query into the search box, again until the contact load is done and the hit is laid out. */
    private static void type(Activity search, String query, String hit) throws Exception {
        // Precondition: the activity has this search box.
        EditText box = search.findViewById(R.id.contact_search_edittext);
        AppHost.waitFor(() -> {
            if (AppHost.findText(search, hit) != null) return true;
            // Clearing before setting the query makes the text change again on each poll, even
            // when the query is already in the box.
            box.setText("");
            box.setText(query);
            // False keeps waitFor polling, and the query is set again on the next try.
            return false;
        });
    }

    /** The list row (RecyclerView item) that holds a view. */
    static View row(View inside) {
        // Precondition: the view sits inside a RecyclerView, or the climb runs out of parents.
        View v = inside;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The returned view is the direct child of the RecyclerView, the one a tap on the row goes
        // to.
        return v;
    }
}
