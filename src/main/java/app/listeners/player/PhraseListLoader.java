/*
 * Turns a string array resource into a list of key and value pairs.
 */
package app.listeners.player;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhraseListLoader {

    public List<KeyValueEntry> loadItems(Context context, int arrayId) {
        List<String> rawList = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(arrayId)));
        List<KeyValueEntry> itemList = new ArrayList<>();
        // each entry is written as "key|value"
        for (String item : rawList) {
            // split takes a regex, so the pipe is escaped; "a|b|c" gives the pair a and b, and an
            // entry with no pipe throws ArrayIndexOutOfBoundsException at keyValue[1].
            String[] keyValue = item.split("\\|");
            itemList.add(new KeyValueEntry(keyValue[0], keyValue[1]));
        }
        return itemList;
    }
}
