package com.zenrolia.learning.activity;

/**
 * The membership screen, which the membership issue writes; here only as the screen that the
 * membership prompts open.
 */
public class VipMembershipActivity extends BaseActivity {
}
