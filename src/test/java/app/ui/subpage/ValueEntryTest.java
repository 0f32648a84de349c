/*
 * Tests SelectActivity, the single-field entry screen, launched with the id, name, hint, value and
 * optional inputType extras that its callers pass. It shows the name as the title and the value in
 * the field, answers an empty confirm with the hint as a toast and stays open, and on a valid
 * confirm finishes with result code 1 and the text in the "text" extra. The second test checks
 * that a recreate keeps the hint, the typed text and the phone keyboard.
 */
package app.ui.subpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import app.JobTest;

import com.rentelor.beautyorder.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The value-entry screen with its number or text field, started as the price edits of the catalogue start it. */
public class ValueEntryTest extends JobTest {

    @Test
    public void aNumberIsEnteredAndReturnedAndAnEmptyOneShowsTheHint() {
        SelectActivity entry = launch(new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class)
                .putExtra("id", "number").putExtra("name", "价格").putExtra("hint", "请输入项目价格").putExtra("value", "50"));
        assertEquals("价格 50", text(entry, R.id.title) + " " + text(entry, R.id.text_ed));
        type(entry, R.id.text_ed, "");
        click(entry, R.id.order_form_complete);
        assertEquals("请输入项目价格", toast());
        // The refusal leaves the screen open, so the caller gets no result.
        assertFalse(entry.isFinishing());
        type(entry, R.id.text_ed, "68.5");
        click(entry, R.id.order_form_complete);
        assertTrue(entry.isFinishing());
        assertEquals(1, shadowOf(entry).getResultCode());
        assertEquals("68.5", shadowOf(entry).getResultIntent().getStringExtra("text"));
    }

    @Test
    public void aRecreatedPhoneEntryKeepsItsHintKeyboardAndText() {
        ActivityController<SelectActivity> entry = Robolectric.buildActivity(SelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class).putExtra("id", "text")
                        .putExtra("name", "手机").putExtra("hint", "请输入手机号").putExtra("value", "").putExtra("inputType", "phone")).setup();
        type(entry.get(), R.id.text_ed, "139");
        // Destroys and rebuilds the activity from saved state. The typed "139" must survive, and
        // the "phone" inputType extra must still select the phone keyboard.
        entry.recreate();
        EditText field = entry.get().findViewById(R.id.text_ed);
        assertEquals("请输入手机号 139", field.getHint() + " " + field.getText());
        assertEquals(InputType.TYPE_CLASS_PHONE, field.getInputType());
    }
}
