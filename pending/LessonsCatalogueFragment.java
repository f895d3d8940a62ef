/*
 * Placeholder for app.listeners.player.LessonsCatalogueFragment, the lesson catalogue (issue 11):
 * the screen that the phrases tab's pager shows past its first page, until its own file compiles.
 * That file stays in pom.xml's excludes meanwhile; when it leaves them, delete this one.
 */
package app.listeners.player;

public class LessonsCatalogueFragment extends androidx.fragment.app.Fragment {
}
