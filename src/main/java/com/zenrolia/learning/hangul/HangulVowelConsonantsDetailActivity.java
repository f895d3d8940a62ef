package com.zenrolia.learning.hangul;

import com.zenrolia.learning.activity.BaseActivity;

/**
 * The letter detail screen, which the letter detail issue writes; here only as the screen that the
 * letter charts and the vowel and consonant lists open (extra "SELECT_LETTER", the letter id).
 */
public class HangulVowelConsonantsDetailActivity extends BaseActivity {
}
