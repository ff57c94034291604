/*
 * Edits a new or existing post with the navigation actor as the model. Edits flow into the actor's
 * messageText, and mention searches run in the edit control and come back as a member list. The
 * actor drives the rest through closures: send state, dismissal, the loaded post, saving, the
 * keyboard and attachments. Attachment previews live in the nested adapter, which is rebuilt from
 * the attachments manager whenever the count changes.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.controls.mentionusers.EditTextWithMentionUser;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.databinding.FragmentNewSocialPostActorBinding;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.navigationactors.NewSocialPostActor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * The new (or edited) post: the message with its mentions, the members found for a mention, the
 * attachments' previews, the attach button with the count, and send.
 */
public class NewSocialPostActorView extends BaseActorView<NewSocialPostActor>
{
	/**
	 * Size handed to the attachments manager together with the loaded post's attachments.
	 */
	private static final int ATTACHMENT_IMAGE_SIZE = 512;

	private FragmentNewSocialPostActorBinding binding;
	private final AttachmentPreviewAdapter previewAdapter = new AttachmentPreviewAdapter();
	/**
	 * The last search's results and its text, set together in showFoundMembers, so a tapped
	 * position maps to both the member and the mention text it replaces.
	 */
	private List<UserProfileItem> foundMembers = new ArrayList<>();
	private String memberSearchText;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		binding = FragmentNewSocialPostActorBinding.inflate(inflater, container, false);
		binding.setNavigationActor(navigationActor);
		binding.textSend.setText(navigationActor.getActorLocalizedString("Send"));
		binding.recyclerAttachments.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		binding.recyclerAttachments.setAdapter(previewAdapter);
		binding.editMessage.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence text, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count)
			{
			}

			@Override
			public void afterTextChanged(Editable text)
			{
				// Every change copies the edit's getOriginalText into the actor's messageText.
				navigationActor.messageText.set(binding.editMessage.getOriginalText());
			}
		});
		// Both run on a background thread.
		binding.editMessage.setOnSearchMembers(searchText ->
		{
			// The search runs on that background thread; only the display is posted to the UI
			// thread.
			final List<UserProfileItem> members = UserProfileManager.getInstance().searchUserProfiles(searchText);
			runOnUiThread(() -> showFoundMembers(searchText, members));
		});
		binding.editMessage.setOnCancelSearchMembers(() -> runOnUiThread(() -> showFoundMembers(null, new ArrayList<>())));
		binding.listMembers.setOnItemClickListener((parent, view, position, id) ->
		{
			// Replaces the text of the search that produced this list, then clears and hides the
			// list.
			binding.editMessage.replaceInputMention(memberSearchText, foundMembers.get(position));
			showFoundMembers(null, new ArrayList<>());
		});
		setNavigationActorClosures();
		setToolbarTitle();
		return binding.getRoot();
	}

	/**
	 * names is built in the order of members, so list position i is foundMembers index i. An empty
	 * list hides the view, which is how both cancel and a chosen member close it.
	 */
	private void showFoundMembers(String searchText, List<UserProfileItem> members)
	{
		memberSearchText = searchText;
		foundMembers = members;
		List<String> names = new ArrayList<>();
		for (UserProfileItem member : members)
		{
			names.add(member.getNameText());
		}
		binding.listMembers.setAdapter(new ArrayAdapter<>(getCurrentActivity(), android.R.layout.simple_list_item_1, names));
		binding.listMembers.setVisibility(members.isEmpty() ? View.GONE : View.VISIBLE);
	}

	@Override
	protected String getToolbarTitle()
	{
		return navigationActor.getActorLocalizedString(navigationActor.isEditMode() ? NewSocialPostActor.LOCALIZATION_EDIT_KEY : NewSocialPostActor.LOCALIZATION_TITLE_KEY);
	}

	@Override
	protected void setNavigationActorClosures()
	{
		// Reads savePostAvailable each time it is called and dims the send text to 0.4 alpha while
		// it is false.
		navigationActor.setChangeSendButtonEnabledClosure(() -> runOnUiThread(() ->
		{
			boolean enabled = navigationActor.savePostAvailable();
			binding.textSend.setEnabled(enabled);
			binding.textSend.setAlpha(enabled ? 1f : 0.4f);
		}));
		navigationActor.setDismissClosure(() -> navigationActor.getNavigationController().back());
		navigationActor.setOnCollectionLoadedClosure(this::showLoadedPost);
		navigationActor.setOnPostSavedClosure(post -> runOnUiThread(() -> Toast.makeText(getCurrentActivity(), navigationActor.getActorLocalizedString("Saved"), Toast.LENGTH_SHORT).show()));
		navigationActor.setHideKeyboardClosure(() -> runOnUiThread(() ->
				((InputMethodManager) getCurrentActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.editMessage.getWindowToken(), 0)));
		navigationActor.setAddPreviewAttachClosure(item -> runOnUiThread(() -> previewAdapter.add((AttachmentPreviewItem) item)));
		navigationActor.setClearPreviewAttachClosure(() -> runOnUiThread(() -> previewAdapter.setItems(new ArrayList<>())));
		// Runs on every change of the count: removed previews go, and the count's colour says
		// whether more can be added.
		navigationActor.setChangeAttachCountDrawableColorClosure(canAddMore -> runOnUiThread(() ->
		{
			// A fresh copy of the manager's attachments replaces the adapter's list, so previews
			// removed from the manager disappear.
			previewAdapter.setItems(new ArrayList<>(navigationActor.getAttachmentsManager().getAttachments()));
			// A null or false canAddMore picks the disabled colour. mutate keeps the tint from
			// reaching other users of the same background drawable.
			int color = ContextCompat.getColor(getCurrentActivity(), Boolean.TRUE.equals(canAddMore) ? R.color.nspa_accent : R.color.nspa_disabled);
			binding.textAttachCount.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
		}));
	}

	@Override
	protected void removeNavigationActorClosures()
	{
		navigationActor.setChangeSendButtonEnabledClosure(null);
		navigationActor.setDismissClosure(null);
		navigationActor.setOnCollectionLoadedClosure(null);
		navigationActor.setOnPostSavedClosure(null);
		navigationActor.setHideKeyboardClosure(null);
		navigationActor.setChangeAttachCountDrawableColorClosure(null);
	}

	/**
	 * Runs on a background thread: reads the mentioned people, so that the mentions show their
	 * names, and the attachments' images.
	 */
	private void showLoadedPost()
	{
		final SocialFeedPostItem post = navigationActor.getSocialFeedPostItem();
		// Not-loaded data or a missing post shows the load error and skips filling the editor.
		if (navigationActor.isActorCollectionDataNotLoaded() || post == null)
		{
			runOnUiThread(() ->
			{
				binding.textLoadError.setText(navigationActor.getActorLocalizedString("NotLoaded"));
				binding.textLoadError.setVisibility(View.VISIBLE);
			});
			return;
		}
		// A LinkedHashSet keeps first-seen order and drops repeats, so a person mentioned twice is
		// fetched once.
		Set<Integer> mentionedUserIds = new LinkedHashSet<>();
		Matcher mention = EditTextWithMentionUser.mentionUserPattern.matcher(post.getText());
		while (mention.find())
		{
			// Each match loses its first character and the rest is parsed as the user id; a rest
			// that is not a number throws NumberFormatException.
			mentionedUserIds.add(Integer.valueOf(mention.group().substring(1)));
		}
		// The returned profiles are not kept; the fetch is made before the text is set below.
		UserProfileManager.getInstance().getUserProfiles(mentionedUserIds.toArray(new Integer[0]));
		navigationActor.messageText.set(post.getText());
		binding.editMessage.setTextWithTransform(post.getText());
		navigationActor.getAttachmentsManager().setAttachments(post.getAttachmentsList(), ATTACHMENT_IMAGE_SIZE);
	}

	/**
	 * Holds the previews' list and binds each one to partial_attachment_preview_item. add
	 * announces a single insertion, while setItems replaces the whole list and redraws every row.
	 */
	static class AttachmentPreviewAdapter extends RecyclerView.Adapter<BindingHolder>
	{
		private List<AttachmentPreviewItem> items = new ArrayList<>();

		void add(AttachmentPreviewItem item)
		{
			items.add(item);
			// The new item is last, so with two items before the add it is announced at position
			// 2.
			notifyItemInserted(items.size() - 1);
		}

		void setItems(List<AttachmentPreviewItem> items)
		{
			// The given list is kept as it is, not copied; the count closure passes in a fresh
			// copy.
			this.items = items;
			notifyDataSetChanged();
		}

		@NonNull
		@Override
		public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
		{
			return BindingHolder.newInstance(R.layout.partial_attachment_preview_item, LayoutInflater.from(parent.getContext()), parent, false);
		}

		@Override
		public void onBindViewHolder(@NonNull BindingHolder holder, int position)
		{
			holder.getBinding().setVariable(BR.attachmentPreviewItem, items.get(position));
			// Binds now rather than at the next frame, so a recycled row never shows the previous
			// item.
			holder.getBinding().executePendingBindings();
		}

		@Override
		public int getItemCount()
		{
			return items.size();
		}
	}
}
