/*
 * Shows a grid of letters and, for members, opens a detail popup beside the tapped letter with its
 * picture, text and sound buttons. onCreateView wires up the grid, the sound player and the
 * preference store, inflates the popup once for reuse, and starts a background letter load. On
 * each tap, onLetterSelected updates a rating counter. For members it then rebuilds and
 * re-attaches the popup with fresh listeners and plays the letter's sound; everyone else is
 * offered an upgrade. The popupDetached flag records whether the popup is treated as outside the
 * grid, and the helper listener classes reach back into the public fields for the player, names
 * and handler.
 */
package app.hangul.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.model.LettersModel;
import app.support.ClipPlayer;
import app.support.TextUtils2;
import app.support.SecurePreferences;

import com.zenrolia.learning.R;
import com.zenrolia.learning.hangul.LetterContentViewSecond;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContentFragmentSecond extends Fragment implements LetterContentViewSecond.LetterSelectionListener {

    /**
     * The grid reports taps back through onLetterSelected and also hosts the popup as a child
     * view.
     */
    public LetterContentViewSecond letterContentView;

    public ClipPlayer soundPlayer;
    public int currentPosition = 0;
    public String currentLetter;
    /**
     * Starts false, but initChart sets it true before any popup exists, so the first tap skips
     * removeView. Each show sets it false after addView, and a tap removes the popup first only
     * while it is false.
     */
    public boolean popupDetached = false;
    public View rootView;
    public View popupView;
    public ImageView ivLetter;
    public TextView tvShowAvatarNameLetter;
    public TextView tvShowLetterNameVoice;
    public TextView tvShowLetterTranslate;
    public TextView tvShowLetterSpell;
    public TextView bigItemSound;
    public ImageView icSpellError;
    public ImageView ivClose;
    /**
     * One params object is reused for every placement, so each tap overwrites the previous tap's
     * constraints and margins.
     */
    public ConstraintLayout.LayoutParams popupParams;
    /**
     * Rows for the popup, indexed by 220 + position - 2 in onLetterSelected. It stays null until
     * setLetterList stores a list.
     */
    public List<LettersModel> letterList;
    /**
     * Preference store for the rating tap counter, the rated flag and the membership flag.
     */
    public SecurePreferences clickCounter;
    /**
     * Starts empty and is replaced in onCreateView by a fixed-size list from the letter_names
     * array, indexed by grid position.
     */
    public List<String> letterNames = new ArrayList<>();
    /**
     * Created with the fragment, so posted work runs on the looper of the thread that built the
     * fragment. LetterNameVoiceClick posts its delayed voice parts here.
     */
    public Handler handler = new FragmentHandler(this);

    public static boolean isPopupDetached(ContentFragmentSecond fragment) {
        return fragment.popupDetached;
    }

    public static Handler getHandler(ContentFragmentSecond fragment) {
        return fragment.handler;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /**
     * Stores the list on the given fragment and returns the same reference, so a caller can assign
     * it and use it in one expression.
     */
    public static List setLetterList(ContentFragmentSecond fragment, List letterList) {
        fragment.letterList = letterList;
        return letterList;
    }

    public void setCurrentLetter(String letter) {
        currentLetter = letter;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_content_layout_new3, container, false);

        initChart();

        initViews();

        loadLetters();

        letterNames = Arrays.asList(getResources().getStringArray(R.array.letter_names));

        return rootView;
    }

    private void initChart() {
        letterContentView = rootView.findViewById(R.id.avatarView);
        letterContentView.letterListener = this;
        // Marks the popup as absent before it has ever been added, so the first tap does not try
        // to remove it.
        popupDetached = true;
        soundPlayer = new ClipPlayer(getContext());

        clickCounter = SecurePreferences.getInstance(getContext());
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so layout attributes on its root are ignored. popupParams
        // supplies its size and position each time it is added.
        popupView = inflater.inflate(R.layout.avatar_name_popup_bom_2, null);
        ivLetter = popupView.findViewById(R.id.ivLetter);
        tvShowAvatarNameLetter = popupView.findViewById(R.id.tvShowAvatarNameLetter);
        tvShowLetterNameVoice = popupView.findViewById(R.id.tvShowLetterNameVoice);
        tvShowLetterTranslate = popupView.findViewById(R.id.tvShowLetterTranslate);
        tvShowLetterSpell = popupView.findViewById(R.id.tvShowLetterSpell);
        bigItemSound = popupView.findViewById(R.id.bigItemSound);
        icSpellError = popupView.findViewById(R.id.icSpellError);
        // Hidden until a tap lands on one of the positions that show spelling.
        icSpellError.setVisibility(View.GONE);
        ivClose = popupView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new ClosePopupClick(this));
        popupParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);

    }

    private void loadLetters() {
        // LoadLettersRunnable gets this fragment and runs on a new thread. Nothing here waits for
        // it, so onCreateView returns while the load may still be running.
        new Thread(new LoadLettersRunnable(this)).start();
    }

    /**
     * Called when the tap counter passes 16. The positive button goes to RateAppClick, and
     * the close button has no listener.
     */
    public final void showRateDialog(Context context) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.upgrade_dialog_title));
        builder.setMessage(context.getString(R.string.upgrade_dialog_message));
        builder.setPositiveButton(context.getString(R.string.upgrade), new RateAppClick(this, context));
        builder.setNegativeButton(context.getString(R.string.close), null);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        // getButton has no button to return before the dialog is shown, so the colours are applied
        // after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.qk_yellow));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onLetterSelected(View letterView, String text, int position) {
        Log.i("ContentFragmentSecond", "letter:" + letterNames.get(position));
        Log.i("ContentFragmentSecond", "bigItemName:" + text);

        // The rating counter runs for members and non-members alike and stops once the rated flag
        // is set. Starting from 0, seventeen taps raise it to 17; the eighteenth reads 17 > 16,
        // shows the dialog and resets the counter to 0.
        if (!clickCounter.isRate()) {
            if (clickCounter.getClickLetterTime() > 16) {
                showRateDialog(getContext());
                clickCounter.setClickLetterTime(0);
            } else clickCounter.setClickLetterTime(clickCounter.getClickLetterTime() + 1);
        }

        // Any exception in this block, such as letterList still being null or an index past its
        // end, is swallowed, and the tap ends with no message.
        try {
            // Only members get the popup; everyone else reaches the upgrade dialog in the else
            // branch.
            if (clickCounter.isMember()) {

                // For members, position 0 opens nothing: the popup and its sound are both skipped.
                if (position == 0)
                    return;

                // While popupDetached is false the popup is still in the grid. It must be removed
                // before it is added again, because adding a view that already has a parent
                // throws.
                if (popupView != null && !popupDetached) {
                    letterContentView.removeView(popupView);
                }

                // Pinning start and top to the grid makes the margins set below x and y offsets
                // from the grid's top-left corner.
                popupParams.startToStart = letterContentView.getId();

                popupParams.topToTop = letterContentView.getId();

                // Maps the grid position to a row in letterList: position 1 gives 219 and position
                // 13 gives 231.
                int letterIndex = 220 + position - 2;

                Log.i("ContentFragmentSecond", "position: " + letterList.get(letterIndex));

                LettersModel letterModel = letterList.get(letterIndex);

                Log.i("ContentFragmentSecond", "view.getLeft(): " + letterView.getLeft() + ", view.getTop(): " + letterView.getTop());
                Log.i("ContentFragmentSecond", "view.getWidth(): " + letterView.getWidth() + ", view.getHeight(): " + letterView.getHeight());
                // The case depends on position % 12 and on whether position is below 108. Below
                // 108, remainders 0–4 open the popup right and down from the letter's centre, and
                // remainders 5–11 shift it left by its width. From 108 to 239 it is also shifted
                // up by its height, and any other position takes the default.
                switch (position) {
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                    case 46:
                    case 47:
                    case 53:
                    case 54:
                    case 55:
                    case 56:
                    case 57:
                    case 58:
                    case 59:
                    case 65:
                    case 66:
                    case 67:
                    case 68:
                    case 69:
                    case 70:
                    case 71:
                    case 77:
                    case 78:
                    case 79:
                    case 80:
                    case 81:
                    case 82:
                    case 83:
                    case 89:
                    case 90:
                    case 91:
                    case 92:
                    case 93:
                    case 94:
                    case 95:
                    case 101:
                    case 102:
                    case 103:
                    case 104:
                    case 105:
                    case 106:
                    case 107: // Expanded to the left
                        Log.i("ContentFragmentSecond", "position2: " + position);
                        // Example: a letter at left 500 and top 200, 100 wide and 80 tall, with a
                        // popup 400 wide, gives margins (500 - 400 + 50, 200 + 40) = (150, 240).
                        // The popup's right edge then meets the letter's centre.
                        popupParams.setMargins(letterView.getLeft() - popupView.getWidth() + letterView.getWidth() / 2, letterView.getTop() + letterView.getHeight() / 2, 0, 0);
                        break;
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                    case 48:
                    case 49:
                    case 50:
                    case 51:
                    case 52:
                    case 60:
                    case 61:
                    case 62:
                    case 63:
                    case 64:
                    case 72:
                    case 73:
                    case 74:
                    case 75:
                    case 76:
                    case 84:
                    case 85:
                    case 86:
                    case 87:
                    case 88:
                    case 96:
                    case 97:
                    case 98:
                    case 99:
                    case 100: // Expanded to the right
                        Log.i("ContentFragmentSecond", "position1: " + position);
                        // The same letter on this path gives (550, 240), so the popup's top-left
                        // corner sits on the letter's centre.
                        popupParams.setMargins(letterView.getLeft() + letterView.getWidth() / 2, letterView.getTop() + letterView.getHeight() / 2, 0, 0);
                        break;

                    case 108:
                    case 109:
                    case 110:
                    case 111:
                    case 112:
                    case 120:
                    case 121:
                    case 122:
                    case 123:
                    case 124:
                    case 132:
                    case 133:
                    case 134:
                    case 135:
                    case 136:
                    case 144:
                    case 145:
                    case 146:
                    case 147:
                    case 148:
                    case 156:
                    case 157:
                    case 158:
                    case 159:
                    case 160:
                    case 168:
                    case 169:
                    case 170:
                    case 171:
                    case 172:
                    case 180:
                    case 181:
                    case 182:
                    case 183:
                    case 184:
                    case 192:
                    case 193:
                    case 194:
                    case 195:
                    case 196:
                    case 204:
                    case 205:
                    case 206:
                    case 207:
                    case 208:
                    case 216:
                    case 217:
                    case 218:
                    case 219:
                    case 220:
                    case 228:
                    case 229:
                    case 230:
                    case 231:
                    case 232: // Expanded upwards
                        Log.i("ContentFragmentSecond", "position3: " + position);
                        // With a popup 300 tall, the same letter gives (550, 200 - 300 + 40) =
                        // (550, -60), putting the popup's bottom edge at the letter's centre.
                        popupParams.setMargins(letterView.getLeft() + letterView.getWidth() / 2, letterView.getTop() - popupView.getHeight() + letterView.getHeight() / 2, 0, 0);
                        break;
                    case 113:
                    case 114:
                    case 115:
                    case 116:
                    case 117:
                    case 118:
                    case 119:
                    case 125:
                    case 126:
                    case 127:
                    case 128:
                    case 129:
                    case 130:
                    case 131:
                    case 137:
                    case 138:
                    case 139:
                    case 140:
                    case 141:
                    case 142:
                    case 143:
                    case 149:
                    case 150:
                    case 151:
                    case 152:
                    case 153:
                    case 154:
                    case 155:
                    case 161:
                    case 162:
                    case 163:
                    case 164:
                    case 165:
                    case 166:
                    case 167:
                    case 173:
                    case 174:
                    case 175:
                    case 176:
                    case 177:
                    case 178:
                    case 179:
                    case 185:
                    case 186:
                    case 187:
                    case 188:
                    case 189:
                    case 190:
                    case 191:
                    case 197:
                    case 198:
                    case 199:
                    case 200:
                    case 201:
                    case 202:
                    case 203:
                    case 209:
                    case 210:
                    case 211:
                    case 212:
                    case 213:
                    case 214:
                    case 215:
                    case 221:
                    case 222:
                    case 223:
                    case 224:
                    case 225:
                    case 226:
                    case 227:
                    case 233:
                    case 234:
                    case 235:
                    case 236:
                    case 237:
                    case 238:
                    case 239: // Expanded to the left and top
                        Log.i("ContentFragmentSecond", "position4: " + position);
                        // Both shifts together place the popup's bottom-right corner on the
                        // letter's centre.
                        popupParams.setMargins(letterView.getLeft() - popupView.getWidth() + letterView.getWidth() / 2, letterView.getTop() - popupView.getHeight() + letterView.getHeight() / 2, 0, 0);
                        break;
                    default:
                        Log.i("ContentFragmentSecond", "position5: " + position);
                        // Positions 240 and above fall here and place the popup wholly above and
                        // to the left of the letter's top-left corner, without the half-size
                        // centring.
                        popupParams.setMargins(letterView.getLeft() - popupView.getWidth(), letterView.getTop() - popupView.getHeight(), 0, 0);
                        break;
                }
                // The drawable name is built from the position, so position 13 gives
                // "korean13twobig". When no drawable has that name, the id is 0.
                int enlargedAvatarResId = getResourceId("drawable", "korean" + position + "twobig");
                // Positions 1–12 and the multiples of 12 up to 228 take the else branch and show
                // spelling with the clickable icon. Every other position shows the example
                // translation instead, and position 0 never gets here because it returned above.
                if (position != 0 && position != 1 && position != 2 && position != 3 && position != 4 && position != 5 && position != 6 && position != 7 && position != 8 && position != 9 && position != 10 && position != 11 && position != 12 && position != 24 && position != 36 && position != 48 && position != 60 && position != 72 && position != 84 && position != 96 && position != 108 && position != 120 && position != 132 && position != 144 && position != 156 && position != 168 && position != 180 && position != 192 && position != 204 && position != 216 && position != 228) {
                    Log.i("ContentFragmentSecond", "letterModel.getLetterExamplesTranslate():" + letterModel.getLetterExamplesTranslate());
                    // The icon and spelling text are cleared because the popup view is reused and
                    // may still hold them from an earlier tap.
                    icSpellError.setVisibility(View.GONE);
                    tvShowLetterSpell.setText("");
                    // A null translation leaves the name text blank rather than passing null to
                    // the localizer.
                    if (letterModel.getLetterExamplesTranslate() != null) {
                        tvShowAvatarNameLetter.setText(TextUtils2.getLocalizedString(letterModel.getLetterExamplesTranslate(), getContext()));
                    } else tvShowAvatarNameLetter.setText("");
                } else {
                    Log.i("ContentFragmentSecond", "letterModel.getLetterSpellSkill()" + letterModel.getLetterSpellSkill());

                    tvShowAvatarNameLetter.setText("");
                    tvShowLetterSpell.setText(TextUtils2.getLocalizedString(letterModel.getLetterSpellSkill(), getContext()));
                    icSpellError.setVisibility(View.VISIBLE);
                    // A new listener is set each time, capturing this tap's position, so the icon
                    // acts on the letter now shown.
                    icSpellError.setOnClickListener(new LetterOpenClick(this, position));
                }
                ivLetter.setImageResource(enlargedAvatarResId);
                // The params must be set before addView so the grid lays the popup out at the
                // computed margins.
                popupView.setLayoutParams(popupParams);

                letterContentView.addView(popupView);
                // Marks the popup as attached, so the next tap removes it before adding it again.
                popupDetached = false;

                // All three button listeners are replaced on every tap, each capturing this tap's
                // position, text and row, so the buttons always act on the letter currently shown.
                tvShowLetterNameVoice.setOnClickListener(new LetterNameVoiceClick(this, position, text, letterModel));

                tvShowLetterTranslate.setOnClickListener(new LetterTranslateClick(this, position, text, letterModel));

                bigItemSound.setOnClickListener(new PlaySoundClick(this, text));

                // The tapped text doubles as the sound name given to the player.
                soundPlayer.play(getContext(), text);
            } else {
                // Non-members get an upgrade prompt whose buttons either dismiss it or open the
                // membership screen.
                AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setTitle(getContext().getString(R.string.dialog_upgrade))
                        .setMessage(getContext().getString(R.string.dialog_content))
                        .setNegativeButton(getContext().getString(R.string.close), new DismissDialogClick(this))
                        .setPositiveButton(getContext().getString(R.string.buy_now), new VipUpgradeClick(this))
                        .create();
                dialog.show();
                // Buttons exist only after show(), so the colouring has to follow it.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.qk_yellow));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Looks up a resource id by name and type within a fixed package. getIdentifier returns 0 when
     * nothing matches.
     */
    public int getResourceId(String defType, String resourceName) {
        return getResources().getIdentifier(resourceName, defType, "com.zenrolia.learning");
    }

}
