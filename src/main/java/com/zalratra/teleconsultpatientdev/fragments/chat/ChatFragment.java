/*
 * An empty fragment built on BaseFragment that declares no members.
 */
package com.zalratra.teleconsultpatientdev.fragments.chat;

import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class ChatFragment extends BaseFragment {

}
