/*
 * Supplies the pages of a fragment pager. Position 0 is a new PhrasesFragment and every other
 * position is a new LessonsCatalogueFragment. The page count equals the size of the titles list,
 * and each tab label is its title passed through TextUtils2.getLocalizedString with the stored
 * context.
 */
package app.listeners.player;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.support.TextUtils2;

import java.util.List;

public class PhrasesPagerAdapter extends FragmentPagerAdapter {
    public Context context;
    public List<String> titles;  // 用于存放标签文本

    public PhrasesPagerAdapter(Context context, FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if(position == 0){
            return new PhrasesFragment();
        }
        return new LessonsCatalogueFragment();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TextUtils2.getLocalizedString(titles.get(position), context);

    }
}
