/*
 * Represents one social feed post stored as a database item, holding author, text, attachments,
 * target group ids, timestamps and the bookkeeping that DataBaseItem asks for. Setting the id or
 * the collection name recomputes the compound key from both through DataBaseItemsUtils, and
 * setting the extern params string refreshes the derived map the same way. getAsRealmObject
 * returns this same instance.
 */
package com.garnetec.core.dal.dto;

import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.utilities.DataBaseItemsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * A post of the social feed: its text (mentions kept as "@<userId>"), its attachments and the
 * groups it was posted to. A post without text or attachments reads them as empty.
 */
public class SocialFeedPostItem implements DataBaseItem<SocialFeedPostItem>
{
	public static final String ATTACHMENTS_FIELD = "attachments";
	public static final String TEXT_FIELD = "text";
	public static final String GROUP_IDS_FIELD = "groupIds";

	private String id;
	private Integer authorId;
	private String text = "";
	private List<FileAttachment> attachments = new ArrayList<>();
	/**
	 * groupIds has no default, so it stays null until set, unlike text and attachments, which
	 * start as an empty string and an empty list.
	 */
	private List<String> groupIds;
	private String createdAt;
	private String updatedAt;
	private String collectionName;
	private String compoundKey;
	private String externParams;
	/**
	 * Marked transient, so Java serialization skips it; setExternParams rebuilds it from the
	 * externParams string through DataBaseItemsUtils.
	 */
	private transient HashMap<String, String> externParamsMap = new HashMap<>();

	public Integer getAuthorId()
	{
		return authorId;
	}

	public String getText()
	{
		return text;
	}

	public List<FileAttachment> getAttachmentsList()
	{
		return attachments;
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public void setId(@Nonnull String id)
	{
		this.id = id;
		// Both setId and setCollectionName recompute the key, so it always reflects whichever of
		// the two changed last.
		generateCompoundKey();
	}

	@Override
	public String getCollectionName()
	{
		return collectionName;
	}

	@Override
	public void setCollectionName(@Nonnull String collectionName)
	{
		this.collectionName = collectionName;
		generateCompoundKey();
	}

	@Override
	public void generateCompoundKey()
	{
		compoundKey = DataBaseItemsUtils.getCompoundKeyValue(id, collectionName);
	}

	@Override
	public String getExternParams()
	{
		return externParams;
	}

	@Override
	public void setExternParams(@Nonnull String externParams)
	{
		this.externParams = externParams;
		DataBaseItemsUtils.updateExternParamsMap(this);
	}

	@Nonnull
	@Override
	public HashMap<String, String> getExternParamsMap()
	{
		return externParamsMap;
	}

	@Override
	public void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap)
	{
		// Replaces the map alone; the externParams string keeps its previous value.
		this.externParamsMap = externParamsMap;
	}

	@Nonnull
	@Override
	public SocialFeedPostItem getAsRealmObject()
	{
		return this;
	}
}
