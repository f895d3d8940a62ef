/*
 * onCreateView builds the chart, the overlay and the player, then starts LoadItemsTask on a new
 * thread. Until setLetters supplies the letters, the list is null and taps only count toward the
 * rate prompt. Each tap in LetterContentView reaches onLetterSelected, which fills the one overlay
 * view, rebinds its four buttons to that cell and attaches the overlay if needed. The static
 * accessors expose the handler, the letter list and the overlay lock to the helper listeners and
 * tasks.
 */
package app.hangul.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenrolia.learning.R;
import com.zenrolia.learning.hangul.LetterContentView;

import app.model.LettersModel;
import app.support.PermissionUtil;
import app.support.ClipPlayer;
import app.support.SecurePreferences;
import app.support.TextUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Letter chart 1: the basic vowels across, the consonants down, their syllables in the cells. A
 * tap plays the cell's clip and opens an overlay with the letter, its spelling or example, and
 * buttons for the spelling, the example, the clip again and the letter's page. Every 18th tap
 * brings the rate prompt until the app is rated.
 */
public class ContentFragment extends Fragment implements LetterContentView.LetterSelectionListener {
    public LetterContentView letterContentView;
    public ViewGroup contentLayout;
    public View overlayView;
    public TextView letterText;
    public TextView letterInfo;
    public boolean overlayLocked;
    public ClipPlayer soundPlayer;
    public SecurePreferences preferences;
    public List<LettersModel> letters;
    public List<String> letterNames = new ArrayList<>();
    public Handler handler = new EmptyHandler(this);

    public static Handler getHandler(ContentFragment fragment) {
        return fragment.handler;
    }

    public static void setLetters(ContentFragment fragment, List<LettersModel> letters) {
        fragment.letters = letters;
    }

    public static boolean isOverlayLocked(ContentFragment fragment) {
        return fragment.overlayLocked;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_content_layout, container, false);
        contentLayout = rootView.findViewById(R.id.content_layout);
        letterContentView = rootView.findViewById(R.id.letterView);
        letterContentView.letterListener = this;
        soundPlayer = new ClipPlayer(getContext());
        preferences = SecurePreferences.getInstance(getContext());
        // The overlay is inflated once, with contentLayout supplying its layout params, but it is
        // not attached; onLetterSelected adds it on the first tap.
        overlayView = inflater.inflate(R.layout.letter_overlay, contentLayout, false);
        overlayView.setOnClickListener(new OverlayDismissListener(this));
        letterText = overlayView.findViewById(R.id.tvLetter);
        letterInfo = overlayView.findViewById(R.id.tvLetterText);
        // Arrays.asList gives a fixed-size view, so nothing can be added to this list.
        letterNames = Arrays.asList(getResources().getStringArray(R.array.letter_names));
        new Thread(new LoadItemsTask(this)).start();
        return rootView;
    }

    public void showRateDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.upgrade_dialog_title)
                .setMessage(R.string.upgrade_dialog_message)
                .setPositiveButton(R.string.upgrade, new RateAppListener(this, context))
                .setNegativeButton(R.string.close, new DismissDialogListener(this))
                .show();
    }

    public void requestStoragePermission() {
        PermissionUtil.requestPermissions(getActivity());
    }

    @Override
    public void onLetterSelected(View letterView, String text, int position) {
        if (!preferences.isRate()) {
            // The counter is compared before it is bumped: taps at counts 0 to 16 raise it to 17.
            // The next tap, the 18th, shows the prompt and resets the counter to 0.
            if (preferences.getClickLetterTime() > 16) {
                showRateDialog(getContext());
                preferences.setClickLetterTime(0);
            } else preferences.setClickLetterTime(preferences.getClickLetterTime() + 1);
        }
        // Cell 0 is the corner of the chart; cell p is letter p, at index p - 1.
        if (position == 0 || letters == null) return;
        LettersModel letter = letters.get(position - 1);
        letterText.setText(letter.getLetter());
        // The first row (vowels) and column (consonants) show the spelling, the syllables their example.
        boolean vowelOrConsonant = position < 11 || position % 11 == 0;
        // Rows are 11 cells wide, so positions 1 to 10 are the first row and multiples of 11 the
        // first column. For example, cell 22 shows letter 21's spelling, and cell 23 shows letter
        // 22's translated example.
        letterInfo.setText(TextUtils2.getLocalizedString(vowelOrConsonant ? letter.getLetterSpellSkill() : letter.getLetterExamplesTranslate(), getContext()));
        // New listeners are built on every tap so the buttons act on this cell's letter, not the
        // last one shown.
        overlayView.findViewById(R.id.tvSpelling).setOnClickListener(new LetterSpellingClickListener(this, position, text, letter));
        overlayView.findViewById(R.id.tvTranslate).setOnClickListener(new LetterTranslateClickListener(this, position, text, letter));
        overlayView.findViewById(R.id.tvSpeak).setOnClickListener(new SpeakClickListener(this, text));
        overlayView.findViewById(R.id.tvOpen).setOnClickListener(new LetterOpenClickListener(this, position));
        // Adding a view that already has a parent throws, so the overlay is attached only when it
        // is detached.
        if (overlayView.getParent() == null) contentLayout.addView(overlayView);
        soundPlayer.play(getContext(), text);
    }
}
