/*
 * Maps layout ids to data-binding classes and back, and property ids to their names. The
 * single-view getDataBinder turns an R.layout id into an internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP and rejects an untagged view. It then picks one of two switch methods
 * by groups of 50, and the matching case checks the tag string before it constructs the binding.
 * getLayoutId runs the other way, from a tag string to an R.layout id through InnerLayoutIdLookup,
 * and convertBrIdToString reads names from InnerBrLookup. Static initializers fill every table
 * once, the code shown only reads them afterwards, and all instances share that state.
 */
package com.garnetec.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.databinding.FragmentAgendaPageActorBindingImpl;
import com.garnetec.core.databinding.FragmentEventsPageActorBindingImpl;
import com.garnetec.core.databinding.FragmentGembaPostPageActorBindingImpl;
import com.garnetec.core.databinding.FragmentInitLoadingScreenBindingImpl;
import com.garnetec.core.databinding.FragmentMessengerChatActorBindingImpl;
import com.garnetec.core.databinding.FragmentNewGembaPostActorBindingImpl;
import com.garnetec.core.databinding.FragmentNewSocialPostActorBindingImpl;
import com.garnetec.core.databinding.FragmentNewsPageActorBindingImpl;
import com.garnetec.core.databinding.FragmentSocialPostPageActorBindingImpl;
import com.garnetec.core.databinding.FragmentStackNavigationBindingImpl;
import com.garnetec.core.databinding.FragmentTabActorBindingImpl;
import com.garnetec.core.databinding.FragmentTestActorBindingImpl;
import com.garnetec.core.databinding.FragmentVideoPageActorBindingImpl;
import com.garnetec.core.databinding.ItemHeaderMessageBindingImpl;
import com.garnetec.core.databinding.ItemHeaderNotReadMessageBindingImpl;
import com.garnetec.core.databinding.ItemIncomingMessageBindingImpl;
import com.garnetec.core.databinding.ItemInfiniteScrollBindingImpl;
import com.garnetec.core.databinding.ItemMembersChangeMessageBindingImpl;
import com.garnetec.core.databinding.ItemOutgoingMessageBindingImpl;
import com.garnetec.core.databinding.LocalNotificationLayoutBindingImpl;
import com.garnetec.core.databinding.PartialAchievementItemBindingImpl;
import com.garnetec.core.databinding.PartialAgendaCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialAgendaCatalogTitleItemBindingImpl;
import com.garnetec.core.databinding.PartialApaAgendaCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialAreaCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialAttachmentPreviewItemBindingImpl;
import com.garnetec.core.databinding.PartialBaseCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialBaseCatalogLoadingItemIndicatorBindingImpl;
import com.garnetec.core.databinding.PartialCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBindingImpl;
import com.garnetec.core.databinding.PartialCommentsEditBindingImpl;
import com.garnetec.core.databinding.PartialCommentsLoadingItemIndicatorBindingImpl;
import com.garnetec.core.databinding.PartialContactCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialCourseItemBindingImpl;
import com.garnetec.core.databinding.PartialCpaAgendaCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialDeletedCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialEventCalendarItemBindingImpl;
import com.garnetec.core.databinding.PartialEventSpeakersLayoutItemBindingImpl;
import com.garnetec.core.databinding.PartialEventSpeakersLayoutSimpleItemBindingImpl;
import com.garnetec.core.databinding.PartialGembaFeedCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogIconItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogImageItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogLogoItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogNoiconItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogSmalliconItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesFirstLevelItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesLargeTextSecondLevelItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesSecondLevelItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTilesStoriesSecondLevelItemBindingImpl;
import com.garnetec.core.databinding.PartialGeneralCatalogTitleItemBindingImpl;
import com.garnetec.core.databinding.PartialHideCommentsItemBindingImpl;
import com.garnetec.core.databinding.PartialLoadMoreCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialLoadMoreNewCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialMembersPickerItemBindingImpl;
import com.garnetec.core.databinding.PartialMembersPickerLoadingItemIndicatorBindingImpl;
import com.garnetec.core.databinding.PartialMenuListItemBindingImpl;
import com.garnetec.core.databinding.PartialMenuListProfileHeaderBindingImpl;
import com.garnetec.core.databinding.PartialMenuListSectionBindingImpl;
import com.garnetec.core.databinding.PartialMessengerAddRoomMemberItemBindingImpl;
import com.garnetec.core.databinding.PartialMessengerChatListItemBindingImpl;
import com.garnetec.core.databinding.PartialMessengerNewChannelRoomItemBindingImpl;
import com.garnetec.core.databinding.PartialMessengerNewChatItemBindingImpl;
import com.garnetec.core.databinding.PartialMessengerNewGroupRoomItemBindingImpl;
import com.garnetec.core.databinding.PartialNewChannelChatContactCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialNewGroupChatContactCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialNewsBannerCatalogBindingImpl;
import com.garnetec.core.databinding.PartialNewsBannerCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialNewsCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationCampaignItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationFavoriteItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationGembaLikeItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationLikeItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationPointsItemBindingImpl;
import com.garnetec.core.databinding.PartialNotificationPostLikeItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingAddTraineItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingApprenticesListAddButtonBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingApprenticesListMentoringRequestsButtonBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingApprenticesListTitleBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingBlockItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingListTraineeItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingReceivedRequestListItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingReceivedRequestsListTitleBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingSelectApprenticeItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingSendedRequestListItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingSendedRequestsListTitleBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingTaskItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingTitleItemBindingImpl;
import com.garnetec.core.databinding.PartialOnboardingTraineItemBindingImpl;
import com.garnetec.core.databinding.PartialPhotoCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialPlaceholderCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialReplyButtonCommentItemBindingImpl;
import com.garnetec.core.databinding.PartialRoomMemberCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialSocialFeedCatalogItemBindingImpl;
import com.garnetec.core.databinding.PartialSocialFeedCatalogItemBindingSw600dpImpl;
import com.garnetec.core.databinding.PartialVideoCatalogItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves a layout id to its binding class in two steps. The R.layout id is first mapped to a
 * dense internal id from 1 to 98. A switch on that id then checks the view's tag and creates the
 * binding. The nested tables further down map tags back to layout ids, and property ids back to
 * names. All state is static and filled once by static initializers; instances hold no fields.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 98 with no gaps, in the alphabetical order of the layout names but for 98.
   * They must stay above 0, because getDataBinder reads 0 as "not registered". They must also stay
   * contiguous, because the group arithmetic there sends each id to the method that holds its
   * case.
   */
  private static final int LAYOUT_FRAGMENTAGENDAPAGEACTOR = 1;

  /**
   * Values must stay unique. If two layouts shared one internal id, both would reach the same case
   * and one of them would always fail its tag check. Two case labels with one value in the same
   * switch do not compile. The order of these declarations, of the put calls and of the cases does
   * not affect matching, because every lookup and every switch goes by value.
   */
  private static final int LAYOUT_FRAGMENTEVENTSPAGEACTOR = 2;

  private static final int LAYOUT_FRAGMENTGEMBAPOSTPAGEACTOR = 3;

  private static final int LAYOUT_FRAGMENTINITLOADINGSCREEN = 4;

  private static final int LAYOUT_FRAGMENTMESSENGERCHATACTOR = 5;

  private static final int LAYOUT_FRAGMENTNEWGEMBAPOSTACTOR = 6;

  private static final int LAYOUT_FRAGMENTNEWSOCIALPOSTACTOR = 7;

  private static final int LAYOUT_FRAGMENTNEWSPAGEACTOR = 8;

  private static final int LAYOUT_FRAGMENTSOCIALPOSTPAGEACTOR = 9;

  private static final int LAYOUT_FRAGMENTSTACKNAVIGATION = 10;

  private static final int LAYOUT_FRAGMENTTABACTOR = 11;

  private static final int LAYOUT_FRAGMENTTESTACTOR = 12;

  private static final int LAYOUT_FRAGMENTVIDEOPAGEACTOR = 13;

  /**
   * Ids 14 to 19 are the item_ layouts. Like ids 1 to 13 they fall in group 0, since even the
   * highest gives (19 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMHEADERMESSAGE = 14;

  private static final int LAYOUT_ITEMHEADERNOTREADMESSAGE = 15;

  private static final int LAYOUT_ITEMINCOMINGMESSAGE = 16;

  private static final int LAYOUT_ITEMINFINITESCROLL = 17;

  private static final int LAYOUT_ITEMMEMBERSCHANGEMESSAGE = 18;

  private static final int LAYOUT_ITEMOUTGOINGMESSAGE = 19;

  /**
   * Id 20 is the one layout here whose name starts with none of fragment_, item_ or partial_. It
   * is checked and built exactly as the others are.
   */
  private static final int LAYOUT_LOCALNOTIFICATIONLAYOUT = 20;

  /**
   * Every id from 21 to 98 belongs to a partial_ layout. Ids 21 to 50 have their cases in
   * internalGetViewDataBinding0 and ids 51 to 98 in internalGetViewDataBinding1, so this one
   * family is split across both methods.
   */
  private static final int LAYOUT_PARTIALAGENDACATALOGITEM = 21;

  private static final int LAYOUT_PARTIALAGENDACATALOGTITLEITEM = 22;

  private static final int LAYOUT_PARTIALAPAAGENDACATALOGITEM = 23;

  private static final int LAYOUT_PARTIALAREACATALOGITEM = 24;

  private static final int LAYOUT_PARTIALATTACHMENTPREVIEWITEM = 25;

  private static final int LAYOUT_PARTIALBASECATALOGITEM = 26;

  private static final int LAYOUT_PARTIALBASECATALOGLOADINGITEMINDICATOR = 27;

  private static final int LAYOUT_PARTIALCOMMENTITEM = 28;

  private static final int LAYOUT_PARTIALCOMMENTSDELETEINDICATOR = 29;

  private static final int LAYOUT_PARTIALCOMMENTSEDIT = 30;

  private static final int LAYOUT_PARTIALCOMMENTSLOADINGITEMINDICATOR = 31;

  private static final int LAYOUT_PARTIALCONTACTCATALOGITEM = 32;

  private static final int LAYOUT_PARTIALCOURSEITEM = 33;

  private static final int LAYOUT_PARTIALCPAAGENDACATALOGITEM = 34;

  private static final int LAYOUT_PARTIALDELETEDCOMMENTITEM = 35;

  private static final int LAYOUT_PARTIALEVENTCALENDARITEM = 36;

  private static final int LAYOUT_PARTIALEVENTSPEAKERSLAYOUTITEM = 37;

  private static final int LAYOUT_PARTIALEVENTSPEAKERSLAYOUTSIMPLEITEM = 38;

  private static final int LAYOUT_PARTIALGEMBAFEEDCATALOGITEM = 39;

  private static final int LAYOUT_PARTIALGENERALCATALOGICONITEM = 40;

  private static final int LAYOUT_PARTIALGENERALCATALOGIMAGEITEM = 41;

  private static final int LAYOUT_PARTIALGENERALCATALOGLOGOITEM = 42;

  private static final int LAYOUT_PARTIALGENERALCATALOGNOICONITEM = 43;

  private static final int LAYOUT_PARTIALGENERALCATALOGSMALLICONITEM = 44;

  private static final int LAYOUT_PARTIALGENERALCATALOGTILESFIRSTLEVELEVENTSWIDGETITEM = 45;

  private static final int LAYOUT_PARTIALGENERALCATALOGTILESFIRSTLEVELITEM = 46;

  private static final int LAYOUT_PARTIALGENERALCATALOGTILESLARGETEXTSECONDLEVELITEM = 47;

  private static final int LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELEVENTSWIDGETITEM = 48;

  private static final int LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELEVENTSWIDGETPLACEHOLDER = 49;

  /**
   * Id 50 is the highest id whose case lives in internalGetViewDataBinding0. If renumbering turns
   * this value into 51, its case has to move into internalGetViewDataBinding1 as well. Otherwise
   * getDataBinder sends it to group 1, the switch there finds no case, and the method returns null
   * for a registered layout.
   */
  private static final int LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELITEM = 50;

  /**
   * Id 51 is the lowest id handled by internalGetViewDataBinding1, and its case is the first one
   * in that method's switch. The split between the two methods falls between this constant and the
   * one above.
   */
  private static final int LAYOUT_PARTIALGENERALCATALOGTILESSTORIESSECONDLEVELITEM = 51;

  private static final int LAYOUT_PARTIALGENERALCATALOGTITLEITEM = 52;

  private static final int LAYOUT_PARTIALHIDECOMMENTSITEM = 53;

  private static final int LAYOUT_PARTIALLOADMORECOMMENTITEM = 54;

  private static final int LAYOUT_PARTIALLOADMORENEWCOMMENTITEM = 55;

  private static final int LAYOUT_PARTIALMEMBERSPICKERITEM = 56;

  private static final int LAYOUT_PARTIALMEMBERSPICKERLOADINGITEMINDICATOR = 57;

  private static final int LAYOUT_PARTIALMENULISTITEM = 58;

  private static final int LAYOUT_PARTIALMENULISTPROFILEHEADER = 59;

  private static final int LAYOUT_PARTIALMENULISTSECTION = 60;

  private static final int LAYOUT_PARTIALMESSENGERADDROOMMEMBERITEM = 61;

  private static final int LAYOUT_PARTIALMESSENGERCHATLISTITEM = 62;

  private static final int LAYOUT_PARTIALMESSENGERNEWCHANNELROOMITEM = 63;

  private static final int LAYOUT_PARTIALMESSENGERNEWCHATITEM = 64;

  private static final int LAYOUT_PARTIALMESSENGERNEWGROUPROOMITEM = 65;

  private static final int LAYOUT_PARTIALNEWCHANNELCHATCONTACTCATALOGITEM = 66;

  private static final int LAYOUT_PARTIALNEWGROUPCHATCONTACTCATALOGITEM = 67;

  private static final int LAYOUT_PARTIALNEWSBANNERCATALOG = 68;

  private static final int LAYOUT_PARTIALNEWSBANNERCATALOGITEM = 69;

  private static final int LAYOUT_PARTIALNEWSCATALOGITEM = 70;

  private static final int LAYOUT_PARTIALNOTIFICATIONCAMPAIGNITEM = 71;

  private static final int LAYOUT_PARTIALNOTIFICATIONCOMMENTITEM = 72;

  private static final int LAYOUT_PARTIALNOTIFICATIONFAVORITEITEM = 73;

  private static final int LAYOUT_PARTIALNOTIFICATIONGEMBALIKEITEM = 74;

  private static final int LAYOUT_PARTIALNOTIFICATIONLIKEITEM = 75;

  private static final int LAYOUT_PARTIALNOTIFICATIONPOINTSITEM = 76;

  private static final int LAYOUT_PARTIALNOTIFICATIONPOSTLIKEITEM = 77;

  private static final int LAYOUT_PARTIALONBOARDINGADDTRAINEITEM = 78;

  private static final int LAYOUT_PARTIALONBOARDINGAPPRENTICESLISTADDBUTTON = 79;

  private static final int LAYOUT_PARTIALONBOARDINGAPPRENTICESLISTMENTORINGREQUESTSBUTTON = 80;

  private static final int LAYOUT_PARTIALONBOARDINGAPPRENTICESLISTTITLE = 81;

  private static final int LAYOUT_PARTIALONBOARDINGBLOCKITEM = 82;

  private static final int LAYOUT_PARTIALONBOARDINGLISTTRAINEEITEM = 83;

  private static final int LAYOUT_PARTIALONBOARDINGRECEIVEDREQUESTLISTITEM = 84;

  private static final int LAYOUT_PARTIALONBOARDINGRECEIVEDREQUESTSLISTTITLE = 85;

  private static final int LAYOUT_PARTIALONBOARDINGSELECTAPPRENTICEITEM = 86;

  private static final int LAYOUT_PARTIALONBOARDINGSENDEDREQUESTLISTITEM = 87;

  private static final int LAYOUT_PARTIALONBOARDINGSENDEDREQUESTSLISTTITLE = 88;

  private static final int LAYOUT_PARTIALONBOARDINGTASKITEM = 89;

  private static final int LAYOUT_PARTIALONBOARDINGTITLEITEM = 90;

  private static final int LAYOUT_PARTIALONBOARDINGTRAINEITEM = 91;

  private static final int LAYOUT_PARTIALPHOTOCATALOGITEM = 92;

  private static final int LAYOUT_PARTIALPLACEHOLDERCOMMENTITEM = 93;

  private static final int LAYOUT_PARTIALREPLYBUTTONCOMMENTITEM = 94;

  private static final int LAYOUT_PARTIALROOMMEMBERCATALOGITEM = 95;

  /**
   * Id 96 is the only internal id that leads to two binding classes. Its case compares the tag
   * with a default-folder string and with a layout-sw600dp string and builds a different class for
   * each, while the lookup and the group stay the same for both.
   */
  private static final int LAYOUT_PARTIALSOCIALFEEDCATALOGITEM = 96;

  private static final int LAYOUT_PARTIALVIDEOCATALOGITEM = 97;

  /**
   * This is the highest internal id. It matches the 98 used to size the lookup table below, and it
   * must stay under 101 to remain in group 1.
   */
  private static final int LAYOUT_PARTIALACHIEVEMENTITEM = 98;

  /**
   * Sized for exactly the 98 layouts registered in the static block below. Keys are R.layout ids
   * and values are the internal ids 1 to 98.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // Keys are R.layout values and values are internal ids. SparseIntArray.put replaces the value
    // of an existing key, so each R.layout value may appear only once. A repeated key keeps only
    // the last internal id put for it, and the case of the other id could no longer be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_agenda_page_actor, LAYOUT_FRAGMENTAGENDAPAGEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_events_page_actor, LAYOUT_FRAGMENTEVENTSPAGEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_gemba_post_page_actor, LAYOUT_FRAGMENTGEMBAPOSTPAGEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_init_loading_screen, LAYOUT_FRAGMENTINITLOADINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_messenger_chat_actor, LAYOUT_FRAGMENTMESSENGERCHATACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_new_gemba_post_actor, LAYOUT_FRAGMENTNEWGEMBAPOSTACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_new_social_post_actor, LAYOUT_FRAGMENTNEWSOCIALPOSTACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_news_page_actor, LAYOUT_FRAGMENTNEWSPAGEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_social_post_page_actor, LAYOUT_FRAGMENTSOCIALPOSTPAGEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_stack_navigation, LAYOUT_FRAGMENTSTACKNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_tab_actor, LAYOUT_FRAGMENTTABACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_test_actor, LAYOUT_FRAGMENTTESTACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.fragment_video_page_actor, LAYOUT_FRAGMENTVIDEOPAGEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.item_header_message, LAYOUT_ITEMHEADERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.item_header_not_read_message, LAYOUT_ITEMHEADERNOTREADMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.item_incoming_message, LAYOUT_ITEMINCOMINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.item_infinite_scroll, LAYOUT_ITEMINFINITESCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.item_members_change_message, LAYOUT_ITEMMEMBERSCHANGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.item_outgoing_message, LAYOUT_ITEMOUTGOINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.local_notification_layout, LAYOUT_LOCALNOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_agenda_catalog_item, LAYOUT_PARTIALAGENDACATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_agenda_catalog_title_item, LAYOUT_PARTIALAGENDACATALOGTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_apa_agenda_catalog_item, LAYOUT_PARTIALAPAAGENDACATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_area_catalog_item, LAYOUT_PARTIALAREACATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_attachment_preview_item, LAYOUT_PARTIALATTACHMENTPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_base_catalog_item, LAYOUT_PARTIALBASECATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_base_catalog_loading_item_indicator, LAYOUT_PARTIALBASECATALOGLOADINGITEMINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_comment_item, LAYOUT_PARTIALCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_comments_delete_indicator, LAYOUT_PARTIALCOMMENTSDELETEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_comments_edit, LAYOUT_PARTIALCOMMENTSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_comments_loading_item_indicator, LAYOUT_PARTIALCOMMENTSLOADINGITEMINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_contact_catalog_item, LAYOUT_PARTIALCONTACTCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_course_item, LAYOUT_PARTIALCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_cpa_agenda_catalog_item, LAYOUT_PARTIALCPAAGENDACATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_deleted_comment_item, LAYOUT_PARTIALDELETEDCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_event_calendar_item, LAYOUT_PARTIALEVENTCALENDARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_event_speakers_layout_item, LAYOUT_PARTIALEVENTSPEAKERSLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_event_speakers_layout_simple_item, LAYOUT_PARTIALEVENTSPEAKERSLAYOUTSIMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_gemba_feed_catalog_item, LAYOUT_PARTIALGEMBAFEEDCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_icon_item, LAYOUT_PARTIALGENERALCATALOGICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_image_item, LAYOUT_PARTIALGENERALCATALOGIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_logo_item, LAYOUT_PARTIALGENERALCATALOGLOGOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_noicon_item, LAYOUT_PARTIALGENERALCATALOGNOICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_smallicon_item, LAYOUT_PARTIALGENERALCATALOGSMALLICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_first_level_events_widget_item, LAYOUT_PARTIALGENERALCATALOGTILESFIRSTLEVELEVENTSWIDGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_first_level_item, LAYOUT_PARTIALGENERALCATALOGTILESFIRSTLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_large_text_second_level_item, LAYOUT_PARTIALGENERALCATALOGTILESLARGETEXTSECONDLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_second_level_events_widget_item, LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELEVENTSWIDGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_second_level_events_widget_placeholder, LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELEVENTSWIDGETPLACEHOLDER);
    // This put gives id 50, the last one that getDataBinder routes to group 0. The put on the next
    // line gives 51, the first id served by internalGetViewDataBinding1. The lines here can be in
    // any order, since the table is keyed by R.layout value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_second_level_item, LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_tiles_stories_second_level_item, LAYOUT_PARTIALGENERALCATALOGTILESSTORIESSECONDLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_general_catalog_title_item, LAYOUT_PARTIALGENERALCATALOGTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_hide_comments_item, LAYOUT_PARTIALHIDECOMMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_load_more_comment_item, LAYOUT_PARTIALLOADMORECOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_load_more_new_comment_item, LAYOUT_PARTIALLOADMORENEWCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_members_picker_item, LAYOUT_PARTIALMEMBERSPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_members_picker_loading_item_indicator, LAYOUT_PARTIALMEMBERSPICKERLOADINGITEMINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_menu_list_item, LAYOUT_PARTIALMENULISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_menu_list_profile_header, LAYOUT_PARTIALMENULISTPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_menu_list_section, LAYOUT_PARTIALMENULISTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_messenger_add_room_member_item, LAYOUT_PARTIALMESSENGERADDROOMMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_messenger_chat_list_item, LAYOUT_PARTIALMESSENGERCHATLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_messenger_new_channel_room_item, LAYOUT_PARTIALMESSENGERNEWCHANNELROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_messenger_new_chat_item, LAYOUT_PARTIALMESSENGERNEWCHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_messenger_new_group_room_item, LAYOUT_PARTIALMESSENGERNEWGROUPROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_new_channel_chat_contact_catalog_item, LAYOUT_PARTIALNEWCHANNELCHATCONTACTCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_new_group_chat_contact_catalog_item, LAYOUT_PARTIALNEWGROUPCHATCONTACTCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_news_banner_catalog, LAYOUT_PARTIALNEWSBANNERCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_news_banner_catalog_item, LAYOUT_PARTIALNEWSBANNERCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_news_catalog_item, LAYOUT_PARTIALNEWSCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_campaign_item, LAYOUT_PARTIALNOTIFICATIONCAMPAIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_comment_item, LAYOUT_PARTIALNOTIFICATIONCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_favorite_item, LAYOUT_PARTIALNOTIFICATIONFAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_gemba_like_item, LAYOUT_PARTIALNOTIFICATIONGEMBALIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_like_item, LAYOUT_PARTIALNOTIFICATIONLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_points_item, LAYOUT_PARTIALNOTIFICATIONPOINTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_notification_post_like_item, LAYOUT_PARTIALNOTIFICATIONPOSTLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_add_traine_item, LAYOUT_PARTIALONBOARDINGADDTRAINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_apprentices_list_add_button, LAYOUT_PARTIALONBOARDINGAPPRENTICESLISTADDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_apprentices_list_mentoring_requests_button, LAYOUT_PARTIALONBOARDINGAPPRENTICESLISTMENTORINGREQUESTSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_apprentices_list_title, LAYOUT_PARTIALONBOARDINGAPPRENTICESLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_block_item, LAYOUT_PARTIALONBOARDINGBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_list_trainee_item, LAYOUT_PARTIALONBOARDINGLISTTRAINEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_received_request_list_item, LAYOUT_PARTIALONBOARDINGRECEIVEDREQUESTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_received_requests_list_title, LAYOUT_PARTIALONBOARDINGRECEIVEDREQUESTSLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_select_apprentice_item, LAYOUT_PARTIALONBOARDINGSELECTAPPRENTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_sended_request_list_item, LAYOUT_PARTIALONBOARDINGSENDEDREQUESTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_sended_requests_list_title, LAYOUT_PARTIALONBOARDINGSENDEDREQUESTSLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_task_item, LAYOUT_PARTIALONBOARDINGTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_title_item, LAYOUT_PARTIALONBOARDINGTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_onboarding_traine_item, LAYOUT_PARTIALONBOARDINGTRAINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_photo_catalog_item, LAYOUT_PARTIALPHOTOCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_placeholder_comment_item, LAYOUT_PARTIALPLACEHOLDERCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_reply_button_comment_item, LAYOUT_PARTIALREPLYBUTTONCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_room_member_catalog_item, LAYOUT_PARTIALROOMMEMBERCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_social_feed_catalog_item, LAYOUT_PARTIALSOCIALFEEDCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_video_catalog_item, LAYOUT_PARTIALVIDEOCATALOGITEM);
    // partial_achievement_item is put last and takes id 98, the top of the range. Without this
    // put, INTERNAL_LAYOUT_ID_LOOKUP.get would return 0 for its R.layout value, and getDataBinder
    // would return null for that layout even though its case is still present.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnetec.core.R.layout.partial_achievement_item, LAYOUT_PARTIALACHIEVEMENTITEM);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts one tag string, made of
   * "layout/", the layout name and "_0", and then constructs the matching binding class from the
   * component and view it was given. Any other tag ends in an IllegalArgumentException that names
   * the layout and shows the tag received. Within this class only getDataBinder calls this method,
   * and only after it has checked that the id is registered and the tag is not null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // All 50 ids from 1 to 50 have a case, and each case either returns or throws, so no id in
    // that range falls out of the switch.
    switch (internalId) {
      // Trace: getDataBinder, given the fragment_agenda_page_actor R.layout value, reads internal
      // id 1 from the lookup, computes group (1 - 1) / 50 = 0 and calls this method. With the tag
      // "layout/fragment_agenda_page_actor_0" the line below returns a new
      // FragmentAgendaPageActorBindingImpl, and with any other tag the throw below runs.
      case LAYOUT_FRAGMENTAGENDAPAGEACTOR: {
        // The string literal sits on the left of equals, so the test cannot throw on a null tag.
        // String.equals returns false for a tag that is not a String, which sends such a view to
        // the throw below.
        if ("layout/fragment_agenda_page_actor_0".equals(tag)) {
          // A new binding is constructed on every call, and this mapper caches nothing. It never
          // reads component itself; it only passes component on, with the view, to the
          // constructor.
          return new FragmentAgendaPageActorBindingImpl(component, view);
        }
        // Reached when the view was tagged for another layout or folder. The message is built by
        // string concatenation, so a non-String tag appears through its toString. The method
        // throws instead of returning null, so the caller never receives a binding of the wrong
        // class.
        throw new IllegalArgumentException("The tag for fragment_agenda_page_actor is invalid. Received: " + tag);
      }
      // The same rule applies to id 2. The layoutId passed to getDataBinder only chooses the case,
      // and the tag read from the view must then agree with it. A view inflated from another
      // layout but passed with this layoutId fails here.
      case  LAYOUT_FRAGMENTEVENTSPAGEACTOR: {
        if ("layout/fragment_events_page_actor_0".equals(tag)) {
          return new FragmentEventsPageActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events_page_actor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEMBAPOSTPAGEACTOR: {
        if ("layout/fragment_gemba_post_page_actor_0".equals(tag)) {
          return new FragmentGembaPostPageActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gemba_post_page_actor is invalid. Received: " + tag);
      }
      // Id 4 reaches this method because (4 - 1) / 50 = 0. Every case in this method has one tag
      // test, one constructor call and one throw. Adding a layout in this range therefore takes a
      // case of that shape, a constant, a put in the static block and a key in
      // InnerLayoutIdLookup.
      case  LAYOUT_FRAGMENTINITLOADINGSCREEN: {
        if ("layout/fragment_init_loading_screen_0".equals(tag)) {
          return new FragmentInitLoadingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_init_loading_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSENGERCHATACTOR: {
        if ("layout/fragment_messenger_chat_actor_0".equals(tag)) {
          return new FragmentMessengerChatActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messenger_chat_actor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWGEMBAPOSTACTOR: {
        if ("layout/fragment_new_gemba_post_actor_0".equals(tag)) {
          return new FragmentNewGembaPostActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_gemba_post_actor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSOCIALPOSTACTOR: {
        if ("layout/fragment_new_social_post_actor_0".equals(tag)) {
          return new FragmentNewSocialPostActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_social_post_actor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSPAGEACTOR: {
        if ("layout/fragment_news_page_actor_0".equals(tag)) {
          return new FragmentNewsPageActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_page_actor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIALPOSTPAGEACTOR: {
        if ("layout/fragment_social_post_page_actor_0".equals(tag)) {
          return new FragmentSocialPostPageActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_post_page_actor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTACKNAVIGATION: {
        if ("layout/fragment_stack_navigation_0".equals(tag)) {
          return new FragmentStackNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stack_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABACTOR: {
        if ("layout/fragment_tab_actor_0".equals(tag)) {
          return new FragmentTabActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_actor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTACTOR: {
        if ("layout/fragment_test_actor_0".equals(tag)) {
          return new FragmentTestActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_actor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPAGEACTOR: {
        if ("layout/fragment_video_page_actor_0".equals(tag)) {
          return new FragmentVideoPageActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_page_actor is invalid. Received: " + tag);
      }
      // Id 14 is the first item_ layout. The tag strings follow the layout names character for
      // character, so item_header_message and item_header_not_read_message, ids 14 and 15, never
      // accept each other's tag.
      case  LAYOUT_ITEMHEADERMESSAGE: {
        if ("layout/item_header_message_0".equals(tag)) {
          return new ItemHeaderMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERNOTREADMESSAGE: {
        if ("layout/item_header_not_read_message_0".equals(tag)) {
          return new ItemHeaderNotReadMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_not_read_message is invalid. Received: " + tag);
      }
      // Id 16 is reached through (16 - 1) / 50 = 0. The incoming and outgoing message items, ids
      // 16 and 19, have separate tags and binding classes, so one can never be bound as the other.
      case  LAYOUT_ITEMINCOMINGMESSAGE: {
        if ("layout/item_incoming_message_0".equals(tag)) {
          return new ItemIncomingMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_incoming_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFINITESCROLL: {
        if ("layout/item_infinite_scroll_0".equals(tag)) {
          return new ItemInfiniteScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_infinite_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERSCHANGEMESSAGE: {
        if ("layout/item_members_change_message_0".equals(tag)) {
          return new ItemMembersChangeMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_members_change_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOUTGOINGMESSAGE: {
        if ("layout/item_outgoing_message_0".equals(tag)) {
          return new ItemOutgoingMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outgoing_message is invalid. Received: " + tag);
      }
      // Id 20, local_notification_layout, is handled here because (20 - 1) / 50 = 0. It gets the
      // same tag test and throw as the fragment and item layouts.
      case  LAYOUT_LOCALNOTIFICATIONLAYOUT: {
        if ("layout/local_notification_layout_0".equals(tag)) {
          return new LocalNotificationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_notification_layout is invalid. Received: " + tag);
      }
      // The tag compared here and the message thrown below both spell out the layout name.
      // Renaming a layout therefore means changing its put, this case's two strings and the
      // matching key in InnerLayoutIdLookup together. A key left behind makes getLayoutId return 0
      // for the new tag.
      case  LAYOUT_PARTIALAGENDACATALOGITEM: {
        if ("layout/partial_agenda_catalog_item_0".equals(tag)) {
          return new PartialAgendaCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_agenda_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALAGENDACATALOGTITLEITEM: {
        if ("layout/partial_agenda_catalog_title_item_0".equals(tag)) {
          return new PartialAgendaCatalogTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_agenda_catalog_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALAPAAGENDACATALOGITEM: {
        if ("layout/partial_apa_agenda_catalog_item_0".equals(tag)) {
          return new PartialApaAgendaCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_apa_agenda_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALAREACATALOGITEM: {
        if ("layout/partial_area_catalog_item_0".equals(tag)) {
          return new PartialAreaCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_area_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALATTACHMENTPREVIEWITEM: {
        if ("layout/partial_attachment_preview_item_0".equals(tag)) {
          return new PartialAttachmentPreviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_attachment_preview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALBASECATALOGITEM: {
        if ("layout/partial_base_catalog_item_0".equals(tag)) {
          return new PartialBaseCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_base_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALBASECATALOGLOADINGITEMINDICATOR: {
        if ("layout/partial_base_catalog_loading_item_indicator_0".equals(tag)) {
          return new PartialBaseCatalogLoadingItemIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_base_catalog_loading_item_indicator is invalid. Received: " + tag);
      }
      // partial_comment_item at 28 and partial_deleted_comment_item at 35 are separate cases with
      // separate tags. A view from one can never be bound with the other's binding class.
      case  LAYOUT_PARTIALCOMMENTITEM: {
        if ("layout/partial_comment_item_0".equals(tag)) {
          return new PartialCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCOMMENTSDELETEINDICATOR: {
        if ("layout/partial_comments_delete_indicator_0".equals(tag)) {
          return new PartialCommentsDeleteIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_comments_delete_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCOMMENTSEDIT: {
        if ("layout/partial_comments_edit_0".equals(tag)) {
          return new PartialCommentsEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_comments_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCOMMENTSLOADINGITEMINDICATOR: {
        if ("layout/partial_comments_loading_item_indicator_0".equals(tag)) {
          return new PartialCommentsLoadingItemIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_comments_loading_item_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCONTACTCATALOGITEM: {
        if ("layout/partial_contact_catalog_item_0".equals(tag)) {
          return new PartialContactCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_contact_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCOURSEITEM: {
        if ("layout/partial_course_item_0".equals(tag)) {
          return new PartialCourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_course_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCPAAGENDACATALOGITEM: {
        if ("layout/partial_cpa_agenda_catalog_item_0".equals(tag)) {
          return new PartialCpaAgendaCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_cpa_agenda_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALDELETEDCOMMENTITEM: {
        if ("layout/partial_deleted_comment_item_0".equals(tag)) {
          return new PartialDeletedCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_deleted_comment_item is invalid. Received: " + tag);
      }
      // Id 36 follows the same pattern. The binding object is constructed only after the tag test
      // passes, so no binding exists when the throw below runs.
      case  LAYOUT_PARTIALEVENTCALENDARITEM: {
        if ("layout/partial_event_calendar_item_0".equals(tag)) {
          return new PartialEventCalendarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_event_calendar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALEVENTSPEAKERSLAYOUTITEM: {
        if ("layout/partial_event_speakers_layout_item_0".equals(tag)) {
          return new PartialEventSpeakersLayoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_event_speakers_layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALEVENTSPEAKERSLAYOUTSIMPLEITEM: {
        if ("layout/partial_event_speakers_layout_simple_item_0".equals(tag)) {
          return new PartialEventSpeakersLayoutSimpleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_event_speakers_layout_simple_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALGEMBAFEEDCATALOGITEM: {
        if ("layout/partial_gemba_feed_catalog_item_0".equals(tag)) {
          return new PartialGembaFeedCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_gemba_feed_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALGENERALCATALOGICONITEM: {
        if ("layout/partial_general_catalog_icon_item_0".equals(tag)) {
          return new PartialGeneralCatalogIconItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_general_catalog_icon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALGENERALCATALOGIMAGEITEM: {
        if ("layout/partial_general_catalog_image_item_0".equals(tag)) {
          return new PartialGeneralCatalogImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_general_catalog_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALGENERALCATALOGLOGOITEM: {
        if ("layout/partial_general_catalog_logo_item_0".equals(tag)) {
          return new PartialGeneralCatalogLogoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_general_catalog_logo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALGENERALCATALOGNOICONITEM: {
        if ("layout/partial_general_catalog_noicon_item_0".equals(tag)) {
          return new PartialGeneralCatalogNoiconItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_general_catalog_noicon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALGENERALCATALOGSMALLICONITEM: {
        if ("layout/partial_general_catalog_smallicon_item_0".equals(tag)) {
          return new PartialGeneralCatalogSmalliconItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_general_catalog_smallicon_item is invalid. Received: " + tag);
      }
      // Ids 45 to 51 are the tile layouts, and they straddle the group boundary. Ids 45 to 50 are
      // cases of this method, and 51, the stories tile, is the first case of
      // internalGetViewDataBinding1.
      case  LAYOUT_PARTIALGENERALCATALOGTILESFIRSTLEVELEVENTSWIDGETITEM: {
        if ("layout/partial_general_catalog_tiles_first_level_events_widget_item_0".equals(tag)) {
          return new PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_first_level_events_widget_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALGENERALCATALOGTILESFIRSTLEVELITEM: {
        if ("layout/partial_general_catalog_tiles_first_level_item_0".equals(tag)) {
          return new PartialGeneralCatalogTilesFirstLevelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_first_level_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALGENERALCATALOGTILESLARGETEXTSECONDLEVELITEM: {
        if ("layout/partial_general_catalog_tiles_large_text_second_level_item_0".equals(tag)) {
          return new PartialGeneralCatalogTilesLargeTextSecondLevelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_large_text_second_level_item is invalid. Received: " + tag);
      }
      // Ids 48 and 49 differ only by their last word, item or placeholder. Since equals compares
      // whole strings, each tag matches only its own case.
      case  LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELEVENTSWIDGETITEM: {
        if ("layout/partial_general_catalog_tiles_second_level_events_widget_item_0".equals(tag)) {
          return new PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_second_level_events_widget_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELEVENTSWIDGETPLACEHOLDER: {
        if ("layout/partial_general_catalog_tiles_second_level_events_widget_placeholder_0".equals(tag)) {
          return new PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_second_level_events_widget_placeholder is invalid. Received: " + tag);
      }
      // This is the last case of this method: id 50 is the highest value getDataBinder sends to
      // group 0.
      case  LAYOUT_PARTIALGENERALCATALOGTILESSECONDLEVELITEM: {
        if ("layout/partial_general_catalog_tiles_second_level_item_0".equals(tag)) {
          return new PartialGeneralCatalogTilesSecondLevelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_second_level_item is invalid. Received: " + tag);
      }
    }
    // Only a direct call with an id outside 1 to 50, for example 0 or 51, falls through the switch
    // to this null.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 98, with the same tag rule as
   * internalGetViewDataBinding0. The social feed catalog item is the only layout that accepts more
   * than one tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // All 48 ids from 51 to 98 have a case here. Each case returns or throws, so an id in that
    // range never leaves the switch.
    switch (internalId) {
      // Trace: the stories tile layout has internal id 51. getDataBinder computes (51 - 1) / 50 =
      // 1 and calls this method, which makes 51 the lowest id handled here.
      case  LAYOUT_PARTIALGENERALCATALOGTILESSTORIESSECONDLEVELITEM: {
        if ("layout/partial_general_catalog_tiles_stories_second_level_item_0".equals(tag)) {
          return new PartialGeneralCatalogTilesStoriesSecondLevelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_general_catalog_tiles_stories_second_level_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALGENERALCATALOGTITLEITEM: {
        if ("layout/partial_general_catalog_title_item_0".equals(tag)) {
          return new PartialGeneralCatalogTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_general_catalog_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALHIDECOMMENTSITEM: {
        if ("layout/partial_hide_comments_item_0".equals(tag)) {
          return new PartialHideCommentsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_hide_comments_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALLOADMORECOMMENTITEM: {
        if ("layout/partial_load_more_comment_item_0".equals(tag)) {
          return new PartialLoadMoreCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_load_more_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALLOADMORENEWCOMMENTITEM: {
        if ("layout/partial_load_more_new_comment_item_0".equals(tag)) {
          return new PartialLoadMoreNewCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_load_more_new_comment_item is invalid. Received: " + tag);
      }
      // Ids 56 and 57 are the members picker item and its loading indicator. Each has its own tag
      // and its own binding class, so the two are never swapped.
      case  LAYOUT_PARTIALMEMBERSPICKERITEM: {
        if ("layout/partial_members_picker_item_0".equals(tag)) {
          return new PartialMembersPickerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_members_picker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALMEMBERSPICKERLOADINGITEMINDICATOR: {
        if ("layout/partial_members_picker_loading_item_indicator_0".equals(tag)) {
          return new PartialMembersPickerLoadingItemIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_members_picker_loading_item_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALMENULISTITEM: {
        if ("layout/partial_menu_list_item_0".equals(tag)) {
          return new PartialMenuListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_menu_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALMENULISTPROFILEHEADER: {
        if ("layout/partial_menu_list_profile_header_0".equals(tag)) {
          return new PartialMenuListProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_menu_list_profile_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALMENULISTSECTION: {
        if ("layout/partial_menu_list_section_0".equals(tag)) {
          return new PartialMenuListSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_menu_list_section is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALMESSENGERADDROOMMEMBERITEM: {
        if ("layout/partial_messenger_add_room_member_item_0".equals(tag)) {
          return new PartialMessengerAddRoomMemberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_messenger_add_room_member_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALMESSENGERCHATLISTITEM: {
        if ("layout/partial_messenger_chat_list_item_0".equals(tag)) {
          return new PartialMessengerChatListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_messenger_chat_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALMESSENGERNEWCHANNELROOMITEM: {
        if ("layout/partial_messenger_new_channel_room_item_0".equals(tag)) {
          return new PartialMessengerNewChannelRoomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_messenger_new_channel_room_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALMESSENGERNEWCHATITEM: {
        if ("layout/partial_messenger_new_chat_item_0".equals(tag)) {
          return new PartialMessengerNewChatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_messenger_new_chat_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALMESSENGERNEWGROUPROOMITEM: {
        if ("layout/partial_messenger_new_group_room_item_0".equals(tag)) {
          return new PartialMessengerNewGroupRoomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_messenger_new_group_room_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALNEWCHANNELCHATCONTACTCATALOGITEM: {
        if ("layout/partial_new_channel_chat_contact_catalog_item_0".equals(tag)) {
          return new PartialNewChannelChatContactCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_new_channel_chat_contact_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALNEWGROUPCHATCONTACTCATALOGITEM: {
        if ("layout/partial_new_group_chat_contact_catalog_item_0".equals(tag)) {
          return new PartialNewGroupChatContactCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_new_group_chat_contact_catalog_item is invalid. Received: " + tag);
      }
      // partial_news_banner_catalog at 68 and partial_news_banner_catalog_item at 69 differ only
      // by the trailing _item. Because equals compares whole strings, neither accepts the other's
      // tag.
      case  LAYOUT_PARTIALNEWSBANNERCATALOG: {
        if ("layout/partial_news_banner_catalog_0".equals(tag)) {
          return new PartialNewsBannerCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_news_banner_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALNEWSBANNERCATALOGITEM: {
        if ("layout/partial_news_banner_catalog_item_0".equals(tag)) {
          return new PartialNewsBannerCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_news_banner_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALNEWSCATALOGITEM: {
        if ("layout/partial_news_catalog_item_0".equals(tag)) {
          return new PartialNewsCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_news_catalog_item is invalid. Received: " + tag);
      }
      // Ids 71 to 77 are the notification item layouts, and all of them are in group 1: (71 - 1) /
      // 50 = 1 and (77 - 1) / 50 = 1.
      case  LAYOUT_PARTIALNOTIFICATIONCAMPAIGNITEM: {
        if ("layout/partial_notification_campaign_item_0".equals(tag)) {
          return new PartialNotificationCampaignItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_notification_campaign_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALNOTIFICATIONCOMMENTITEM: {
        if ("layout/partial_notification_comment_item_0".equals(tag)) {
          return new PartialNotificationCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_notification_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALNOTIFICATIONFAVORITEITEM: {
        if ("layout/partial_notification_favorite_item_0".equals(tag)) {
          return new PartialNotificationFavoriteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_notification_favorite_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALNOTIFICATIONGEMBALIKEITEM: {
        if ("layout/partial_notification_gemba_like_item_0".equals(tag)) {
          return new PartialNotificationGembaLikeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_notification_gemba_like_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALNOTIFICATIONLIKEITEM: {
        if ("layout/partial_notification_like_item_0".equals(tag)) {
          return new PartialNotificationLikeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_notification_like_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALNOTIFICATIONPOINTSITEM: {
        if ("layout/partial_notification_points_item_0".equals(tag)) {
          return new PartialNotificationPointsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_notification_points_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALNOTIFICATIONPOSTLIKEITEM: {
        if ("layout/partial_notification_post_like_item_0".equals(tag)) {
          return new PartialNotificationPostLikeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_notification_post_like_item is invalid. Received: " + tag);
      }
      // Ids 78 to 91 are the onboarding layouts, the longest run of related ids in this method. As
      // elsewhere, each tag must match its own layout name exactly as spelled.
      case  LAYOUT_PARTIALONBOARDINGADDTRAINEITEM: {
        if ("layout/partial_onboarding_add_traine_item_0".equals(tag)) {
          return new PartialOnboardingAddTraineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_add_traine_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALONBOARDINGAPPRENTICESLISTADDBUTTON: {
        if ("layout/partial_onboarding_apprentices_list_add_button_0".equals(tag)) {
          return new PartialOnboardingApprenticesListAddButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_apprentices_list_add_button is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALONBOARDINGAPPRENTICESLISTMENTORINGREQUESTSBUTTON: {
        if ("layout/partial_onboarding_apprentices_list_mentoring_requests_button_0".equals(tag)) {
          return new PartialOnboardingApprenticesListMentoringRequestsButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_apprentices_list_mentoring_requests_button is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALONBOARDINGAPPRENTICESLISTTITLE: {
        if ("layout/partial_onboarding_apprentices_list_title_0".equals(tag)) {
          return new PartialOnboardingApprenticesListTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_apprentices_list_title is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALONBOARDINGBLOCKITEM: {
        if ("layout/partial_onboarding_block_item_0".equals(tag)) {
          return new PartialOnboardingBlockItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_block_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALONBOARDINGLISTTRAINEEITEM: {
        if ("layout/partial_onboarding_list_trainee_item_0".equals(tag)) {
          return new PartialOnboardingListTraineeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_list_trainee_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALONBOARDINGRECEIVEDREQUESTLISTITEM: {
        if ("layout/partial_onboarding_received_request_list_item_0".equals(tag)) {
          return new PartialOnboardingReceivedRequestListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_received_request_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALONBOARDINGRECEIVEDREQUESTSLISTTITLE: {
        if ("layout/partial_onboarding_received_requests_list_title_0".equals(tag)) {
          return new PartialOnboardingReceivedRequestsListTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_received_requests_list_title is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALONBOARDINGSELECTAPPRENTICEITEM: {
        if ("layout/partial_onboarding_select_apprentice_item_0".equals(tag)) {
          return new PartialOnboardingSelectApprenticeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_select_apprentice_item is invalid. Received: " + tag);
      }
      // partial_onboarding_sended_request_list_item at 87 and
      // partial_onboarding_sended_requests_list_title at 88 are two cases with different tags and
      // binding classes, although their names share most characters.
      case  LAYOUT_PARTIALONBOARDINGSENDEDREQUESTLISTITEM: {
        if ("layout/partial_onboarding_sended_request_list_item_0".equals(tag)) {
          return new PartialOnboardingSendedRequestListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_sended_request_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALONBOARDINGSENDEDREQUESTSLISTTITLE: {
        if ("layout/partial_onboarding_sended_requests_list_title_0".equals(tag)) {
          return new PartialOnboardingSendedRequestsListTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_sended_requests_list_title is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALONBOARDINGTASKITEM: {
        if ("layout/partial_onboarding_task_item_0".equals(tag)) {
          return new PartialOnboardingTaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_task_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALONBOARDINGTITLEITEM: {
        if ("layout/partial_onboarding_title_item_0".equals(tag)) {
          return new PartialOnboardingTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALONBOARDINGTRAINEITEM: {
        if ("layout/partial_onboarding_traine_item_0".equals(tag)) {
          return new PartialOnboardingTraineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_onboarding_traine_item is invalid. Received: " + tag);
      }
      // Trace: partial_photo_catalog_item has internal id 92, and (92 - 1) / 50 = 1 sends it here.
      // Only the tag "layout/partial_photo_catalog_item_0" returns a binding.
      case  LAYOUT_PARTIALPHOTOCATALOGITEM: {
        if ("layout/partial_photo_catalog_item_0".equals(tag)) {
          return new PartialPhotoCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_photo_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALPLACEHOLDERCOMMENTITEM: {
        if ("layout/partial_placeholder_comment_item_0".equals(tag)) {
          return new PartialPlaceholderCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_placeholder_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALREPLYBUTTONCOMMENTITEM: {
        if ("layout/partial_reply_button_comment_item_0".equals(tag)) {
          return new PartialReplyButtonCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_reply_button_comment_item is invalid. Received: " + tag);
      }
      // Id 95 is the last case before the only layout in this mapper that accepts two tags.
      case  LAYOUT_PARTIALROOMMEMBERCATALOGITEM: {
        if ("layout/partial_room_member_catalog_item_0".equals(tag)) {
          return new PartialRoomMemberCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_room_member_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALSOCIALFEEDCATALOGITEM: {
        // The default-folder tag is tested first. The order of the two tests does not change the
        // result, because a tag can equal at most one of the two strings.
        if ("layout/partial_social_feed_catalog_item_0".equals(tag)) {
          return new PartialSocialFeedCatalogItemBindingImpl(component, view);
        }
        // A view inflated from the layout-sw600dp variant carries this tag and gets the Sw600dp
        // binding class. Both variants share one R.layout value and internal id 96, so the tag is
        // the only thing that tells them apart.
        if ("layout-sw600dp/partial_social_feed_catalog_item_0".equals(tag)) {
          return new PartialSocialFeedCatalogItemBindingSw600dpImpl(component, view);
        }
        // Reached for any tag other than the two above, such as a tag for another layout or
        // another folder, even though the layout id itself is registered.
        throw new IllegalArgumentException("The tag for partial_social_feed_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALVIDEOCATALOGITEM: {
        if ("layout/partial_video_catalog_item_0".equals(tag)) {
          return new PartialVideoCatalogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_video_catalog_item is invalid. Received: " + tag);
      }
      // Id 98 is the highest internal id and is matched here by value. Its place after 97 in the
      // switch plays no part in matching.
      case  LAYOUT_PARTIALACHIEVEMENTITEM: {
        if ("layout/partial_achievement_item_0".equals(tag)) {
          return new PartialAchievementItemBindingImpl(component, view);
        }
        // The message names partial_achievement_item along with the tag received, so the exception
        // shows which case rejected the view.
        throw new IllegalArgumentException("The tag for partial_achievement_item is invalid. Received: " + tag);
      }
    }
    // As in internalGetViewDataBinding0, calls from getDataBinder never get here, because group 1
    // covers ids 51 to 98 and each of them has a case.
    return null;
  }

  /**
   * Finds the binding for one inflated view. The R.layout value is turned into an internal id. An
   * id of 0 means the layout is not among the 98 registered, and the method then returns null
   * without reading the view. For a registered layout the view must carry a tag, and the case
   * chosen by the id either checks that tag and builds the binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, which is why internal ids start
    // at 1. For example, any layoutId missing from the static block gives 0, the test below fails,
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be registered. An unregistered layout
      // with an untagged view therefore gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose view has no tag throws here, before any group or case is
        // chosen, so a null tag never reaches the case methods.
        throw new RuntimeException("view must have a tag");
      }
      // Splits the internal ids into groups of 50, and each group's switch sits in its own method.
      // The subtraction makes 50 the last id of group 0: (1 - 1) / 50 = 0, (50 - 1) / 50 = 0, (51
      // - 1) / 50 = 1 and (98 - 1) / 50 = 1. An internal id of 101 or more would give group 2,
      // which has no case. The method would then return null even though the layout is registered.
      switch((localizedLayoutId - 1) / 50) {
        // The case labels of this switch are group numbers, 0 and 1, not internal ids. Group 0
        // holds ids 1 to 50.
        case 0: {
          // Trace for id 20: (20 - 1) / 50 = 0 lands here, and internalGetViewDataBinding0 then
          // matches its case 20.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Group 1 holds ids 51 to 98. The component, view, internal id and tag are passed on
          // unchanged.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached if the group number had no case, which cannot happen while the ids stay within
    // 1 to 98.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null for a null or empty array
   * and for a layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP. For a registered layout it reads
   * only the tag of views[0] and throws if that tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before the lookup so that views[0] below cannot throw a NullPointerException or an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked. Views at index 1 and beyond are not looked
      // at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout value through InnerLayoutIdLookup, where 0
   * means no match. The result is an R.layout value, not an internal id, so passing it back to
   * getDataBinder converts it again through INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts null and would return null here, since no null key is ever put. This
    // early return gives the same 0 without doing the lookup.
    if (tag == null) {
      return 0;
    }
    // sKeys is reached through the nested class, so the static initializer that fills it runs on
    // the first call that gets this far, not when DataBinderMapperImpl itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for an unknown tag, which gives 0 too.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored for localId in InnerBrLookup; for example, 34 gives "item"
   * and 0 gives "_all". SparseArray.get returns null for a key that was never put, so any id below
   * 0 or above 77 yields null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here runs InnerBrLookup's static initializer, which fills all 78 entries
    // before the read.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call. The list holds a new instance of the baseAdapters
   * mapper from the androidx data binding library, and this class keeps no reference to the list
   * or to the instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class name is fully qualified because it has the same simple name as this class. A bare
    // new DataBinderMapperImpl() here would create another instance of this mapper instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-id-to-name table read by convertBrIdToString. Keys run from 0 to 77 with no
   * gaps, one name each, and the capacity of 78 equals that count. SparseArray grows if more
   * entries are put, so a larger count would still work, but the capacity would no longer match
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(78);

    static {
      // Key 0 holds "_all". Keys 1 to 77 hold names sorted by character code, so uppercase letters
      // sort before lowercase, as in attachmentPreviewItem at 6 before attachments at 7.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionText");
      sKeys.put(2, "active");
      sKeys.put(3, "actor");
      sKeys.put(4, "actorView");
      sKeys.put(5, "adapter");
      sKeys.put(6, "attachmentPreviewItem");
      sKeys.put(7, "attachments");
      sKeys.put(8, "authorName");
      sKeys.put(9, "authorNameColor");
      sKeys.put(10, "authorProfile");
      sKeys.put(11, "backgroundColor");
      sKeys.put(12, "beginAtColor");
      sKeys.put(13, "button");
      sKeys.put(14, "childItemsLoaded");
      sKeys.put(15, "comment");
      sKeys.put(16, "commentItem");
      sKeys.put(17, "commentsRecyclerView");
      sKeys.put(18, "commentsView");
      sKeys.put(19, "completedTaskCount");
      sKeys.put(20, "deeplinkContainsNewUnreadItem");
      sKeys.put(21, "eventCatalogItem");
      sKeys.put(22, "expandButtonIcon");
      sKeys.put(23, "expanded");
      sKeys.put(24, "fileAttachment");
      sKeys.put(25, "hasLogo");
      sKeys.put(26, "hasMenu");
      sKeys.put(27, "header");
      sKeys.put(28, "hint");
      sKeys.put(29, "iconSize");
      sKeys.put(30, "iconTextSize");
      sKeys.put(31, "ignoreDeeplinkOnOpen");
      sKeys.put(32, "infiniteScrollItem");
      sKeys.put(33, "isExpandable");
      sKeys.put(34, "item");
      sKeys.put(35, "itemBadgeText");
      sKeys.put(36, "itemParent");
      sKeys.put(37, "lastMessageOrCreateDate");
      sKeys.put(38, "likeCountText");
      sKeys.put(39, "likes");
      sKeys.put(40, "live");
      sKeys.put(41, "localNotification");
      sKeys.put(42, "memberCount");
      sKeys.put(43, "menuItem");
      sKeys.put(44, "menuListActor");
      sKeys.put(45, "message");
      sKeys.put(46, "messenger");
      sKeys.put(47, "navigationActor");
      sKeys.put(48, "placeholderItem");
      sKeys.put(49, "preparedMessage");
      sKeys.put(50, "profileHeader");
      sKeys.put(51, "progressVisible");
      sKeys.put(52, "replyButtonItem");
      sKeys.put(53, "reversedLayout");
      sKeys.put(54, "room");
      sKeys.put(55, "sectionItem");
      sKeys.put(56, "showAllButton");
      sKeys.put(57, "showAttachments");
      sKeys.put(58, "showBadge");
      sKeys.put(59, "showEventSpeakers");
      sKeys.put(60, "showMessageText");
      sKeys.put(61, "showSpeakerWork");
      sKeys.put(62, "showTags");
      sKeys.put(63, "subtitle");
      sKeys.put(64, "teaser");
      sKeys.put(65, "time");
      sKeys.put(66, "title");
      sKeys.put(67, "titleOrName");
      sKeys.put(68, "totalTaskCount");
      sKeys.put(69, "unreadCount");
      sKeys.put(70, "unreadCountColor");
      sKeys.put(71, "unreadCountString");
      sKeys.put(72, "uploadAttachmentState");
      sKeys.put(73, "userStatusContainerBackgroundRes");
      sKeys.put(74, "userStatusContainerBackgroundStrokeWidth");
      sKeys.put(75, "userStatusContainerSize");
      sKeys.put(76, "userStatusIconRes");
      // Last entry, key 77. SparseArray.put replaces the value of an existing key, so each key
      // must appear only once here or an earlier name is lost.
      sKeys.put(77, "userStatusIconSize");
    }
  }

  /**
   * Holds the tag-to-layout table behind getLayoutId. Each key is exactly one of the tag strings
   * that a switch case of this class accepts, so the two must change together. A case tag without
   * a key here makes getLayoutId return 0 for that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 99 is the number of keys put below: one per layout plus the extra layout-sw600dp key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // Keys are whole tag strings matched by equals and hashCode, so any difference in case,
      // folder prefix or suffix gives no match. Values are R.layout values, the same ones used as
      // keys of INTERNAL_LAYOUT_ID_LOOKUP, not internal ids.
      sKeys.put("layout/fragment_agenda_page_actor_0", com.garnetec.core.R.layout.fragment_agenda_page_actor);
      sKeys.put("layout/fragment_events_page_actor_0", com.garnetec.core.R.layout.fragment_events_page_actor);
      sKeys.put("layout/fragment_gemba_post_page_actor_0", com.garnetec.core.R.layout.fragment_gemba_post_page_actor);
      sKeys.put("layout/fragment_init_loading_screen_0", com.garnetec.core.R.layout.fragment_init_loading_screen);
      sKeys.put("layout/fragment_messenger_chat_actor_0", com.garnetec.core.R.layout.fragment_messenger_chat_actor);
      sKeys.put("layout/fragment_new_gemba_post_actor_0", com.garnetec.core.R.layout.fragment_new_gemba_post_actor);
      sKeys.put("layout/fragment_new_social_post_actor_0", com.garnetec.core.R.layout.fragment_new_social_post_actor);
      sKeys.put("layout/fragment_news_page_actor_0", com.garnetec.core.R.layout.fragment_news_page_actor);
      sKeys.put("layout/fragment_social_post_page_actor_0", com.garnetec.core.R.layout.fragment_social_post_page_actor);
      sKeys.put("layout/fragment_stack_navigation_0", com.garnetec.core.R.layout.fragment_stack_navigation);
      sKeys.put("layout/fragment_tab_actor_0", com.garnetec.core.R.layout.fragment_tab_actor);
      sKeys.put("layout/fragment_test_actor_0", com.garnetec.core.R.layout.fragment_test_actor);
      sKeys.put("layout/fragment_video_page_actor_0", com.garnetec.core.R.layout.fragment_video_page_actor);
      sKeys.put("layout/item_header_message_0", com.garnetec.core.R.layout.item_header_message);
      sKeys.put("layout/item_header_not_read_message_0", com.garnetec.core.R.layout.item_header_not_read_message);
      sKeys.put("layout/item_incoming_message_0", com.garnetec.core.R.layout.item_incoming_message);
      sKeys.put("layout/item_infinite_scroll_0", com.garnetec.core.R.layout.item_infinite_scroll);
      sKeys.put("layout/item_members_change_message_0", com.garnetec.core.R.layout.item_members_change_message);
      sKeys.put("layout/item_outgoing_message_0", com.garnetec.core.R.layout.item_outgoing_message);
      sKeys.put("layout/local_notification_layout_0", com.garnetec.core.R.layout.local_notification_layout);
      sKeys.put("layout/partial_agenda_catalog_item_0", com.garnetec.core.R.layout.partial_agenda_catalog_item);
      sKeys.put("layout/partial_agenda_catalog_title_item_0", com.garnetec.core.R.layout.partial_agenda_catalog_title_item);
      sKeys.put("layout/partial_apa_agenda_catalog_item_0", com.garnetec.core.R.layout.partial_apa_agenda_catalog_item);
      sKeys.put("layout/partial_area_catalog_item_0", com.garnetec.core.R.layout.partial_area_catalog_item);
      sKeys.put("layout/partial_attachment_preview_item_0", com.garnetec.core.R.layout.partial_attachment_preview_item);
      sKeys.put("layout/partial_base_catalog_item_0", com.garnetec.core.R.layout.partial_base_catalog_item);
      sKeys.put("layout/partial_base_catalog_loading_item_indicator_0", com.garnetec.core.R.layout.partial_base_catalog_loading_item_indicator);
      sKeys.put("layout/partial_comment_item_0", com.garnetec.core.R.layout.partial_comment_item);
      sKeys.put("layout/partial_comments_delete_indicator_0", com.garnetec.core.R.layout.partial_comments_delete_indicator);
      sKeys.put("layout/partial_comments_edit_0", com.garnetec.core.R.layout.partial_comments_edit);
      sKeys.put("layout/partial_comments_loading_item_indicator_0", com.garnetec.core.R.layout.partial_comments_loading_item_indicator);
      sKeys.put("layout/partial_contact_catalog_item_0", com.garnetec.core.R.layout.partial_contact_catalog_item);
      sKeys.put("layout/partial_course_item_0", com.garnetec.core.R.layout.partial_course_item);
      sKeys.put("layout/partial_cpa_agenda_catalog_item_0", com.garnetec.core.R.layout.partial_cpa_agenda_catalog_item);
      sKeys.put("layout/partial_deleted_comment_item_0", com.garnetec.core.R.layout.partial_deleted_comment_item);
      sKeys.put("layout/partial_event_calendar_item_0", com.garnetec.core.R.layout.partial_event_calendar_item);
      sKeys.put("layout/partial_event_speakers_layout_item_0", com.garnetec.core.R.layout.partial_event_speakers_layout_item);
      sKeys.put("layout/partial_event_speakers_layout_simple_item_0", com.garnetec.core.R.layout.partial_event_speakers_layout_simple_item);
      sKeys.put("layout/partial_gemba_feed_catalog_item_0", com.garnetec.core.R.layout.partial_gemba_feed_catalog_item);
      sKeys.put("layout/partial_general_catalog_icon_item_0", com.garnetec.core.R.layout.partial_general_catalog_icon_item);
      sKeys.put("layout/partial_general_catalog_image_item_0", com.garnetec.core.R.layout.partial_general_catalog_image_item);
      sKeys.put("layout/partial_general_catalog_logo_item_0", com.garnetec.core.R.layout.partial_general_catalog_logo_item);
      sKeys.put("layout/partial_general_catalog_noicon_item_0", com.garnetec.core.R.layout.partial_general_catalog_noicon_item);
      sKeys.put("layout/partial_general_catalog_smallicon_item_0", com.garnetec.core.R.layout.partial_general_catalog_smallicon_item);
      sKeys.put("layout/partial_general_catalog_tiles_first_level_events_widget_item_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_first_level_events_widget_item);
      sKeys.put("layout/partial_general_catalog_tiles_first_level_item_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_first_level_item);
      sKeys.put("layout/partial_general_catalog_tiles_large_text_second_level_item_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_large_text_second_level_item);
      sKeys.put("layout/partial_general_catalog_tiles_second_level_events_widget_item_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_second_level_events_widget_item);
      sKeys.put("layout/partial_general_catalog_tiles_second_level_events_widget_placeholder_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_second_level_events_widget_placeholder);
      sKeys.put("layout/partial_general_catalog_tiles_second_level_item_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_second_level_item);
      sKeys.put("layout/partial_general_catalog_tiles_stories_second_level_item_0", com.garnetec.core.R.layout.partial_general_catalog_tiles_stories_second_level_item);
      sKeys.put("layout/partial_general_catalog_title_item_0", com.garnetec.core.R.layout.partial_general_catalog_title_item);
      sKeys.put("layout/partial_hide_comments_item_0", com.garnetec.core.R.layout.partial_hide_comments_item);
      sKeys.put("layout/partial_load_more_comment_item_0", com.garnetec.core.R.layout.partial_load_more_comment_item);
      sKeys.put("layout/partial_load_more_new_comment_item_0", com.garnetec.core.R.layout.partial_load_more_new_comment_item);
      sKeys.put("layout/partial_members_picker_item_0", com.garnetec.core.R.layout.partial_members_picker_item);
      sKeys.put("layout/partial_members_picker_loading_item_indicator_0", com.garnetec.core.R.layout.partial_members_picker_loading_item_indicator);
      sKeys.put("layout/partial_menu_list_item_0", com.garnetec.core.R.layout.partial_menu_list_item);
      sKeys.put("layout/partial_menu_list_profile_header_0", com.garnetec.core.R.layout.partial_menu_list_profile_header);
      sKeys.put("layout/partial_menu_list_section_0", com.garnetec.core.R.layout.partial_menu_list_section);
      sKeys.put("layout/partial_messenger_add_room_member_item_0", com.garnetec.core.R.layout.partial_messenger_add_room_member_item);
      sKeys.put("layout/partial_messenger_chat_list_item_0", com.garnetec.core.R.layout.partial_messenger_chat_list_item);
      sKeys.put("layout/partial_messenger_new_channel_room_item_0", com.garnetec.core.R.layout.partial_messenger_new_channel_room_item);
      sKeys.put("layout/partial_messenger_new_chat_item_0", com.garnetec.core.R.layout.partial_messenger_new_chat_item);
      sKeys.put("layout/partial_messenger_new_group_room_item_0", com.garnetec.core.R.layout.partial_messenger_new_group_room_item);
      sKeys.put("layout/partial_new_channel_chat_contact_catalog_item_0", com.garnetec.core.R.layout.partial_new_channel_chat_contact_catalog_item);
      sKeys.put("layout/partial_new_group_chat_contact_catalog_item_0", com.garnetec.core.R.layout.partial_new_group_chat_contact_catalog_item);
      sKeys.put("layout/partial_news_banner_catalog_0", com.garnetec.core.R.layout.partial_news_banner_catalog);
      sKeys.put("layout/partial_news_banner_catalog_item_0", com.garnetec.core.R.layout.partial_news_banner_catalog_item);
      sKeys.put("layout/partial_news_catalog_item_0", com.garnetec.core.R.layout.partial_news_catalog_item);
      sKeys.put("layout/partial_notification_campaign_item_0", com.garnetec.core.R.layout.partial_notification_campaign_item);
      sKeys.put("layout/partial_notification_comment_item_0", com.garnetec.core.R.layout.partial_notification_comment_item);
      sKeys.put("layout/partial_notification_favorite_item_0", com.garnetec.core.R.layout.partial_notification_favorite_item);
      sKeys.put("layout/partial_notification_gemba_like_item_0", com.garnetec.core.R.layout.partial_notification_gemba_like_item);
      sKeys.put("layout/partial_notification_like_item_0", com.garnetec.core.R.layout.partial_notification_like_item);
      sKeys.put("layout/partial_notification_points_item_0", com.garnetec.core.R.layout.partial_notification_points_item);
      sKeys.put("layout/partial_notification_post_like_item_0", com.garnetec.core.R.layout.partial_notification_post_like_item);
      sKeys.put("layout/partial_onboarding_add_traine_item_0", com.garnetec.core.R.layout.partial_onboarding_add_traine_item);
      sKeys.put("layout/partial_onboarding_apprentices_list_add_button_0", com.garnetec.core.R.layout.partial_onboarding_apprentices_list_add_button);
      sKeys.put("layout/partial_onboarding_apprentices_list_mentoring_requests_button_0", com.garnetec.core.R.layout.partial_onboarding_apprentices_list_mentoring_requests_button);
      sKeys.put("layout/partial_onboarding_apprentices_list_title_0", com.garnetec.core.R.layout.partial_onboarding_apprentices_list_title);
      sKeys.put("layout/partial_onboarding_block_item_0", com.garnetec.core.R.layout.partial_onboarding_block_item);
      sKeys.put("layout/partial_onboarding_list_trainee_item_0", com.garnetec.core.R.layout.partial_onboarding_list_trainee_item);
      sKeys.put("layout/partial_onboarding_received_request_list_item_0", com.garnetec.core.R.layout.partial_onboarding_received_request_list_item);
      sKeys.put("layout/partial_onboarding_received_requests_list_title_0", com.garnetec.core.R.layout.partial_onboarding_received_requests_list_title);
      sKeys.put("layout/partial_onboarding_select_apprentice_item_0", com.garnetec.core.R.layout.partial_onboarding_select_apprentice_item);
      sKeys.put("layout/partial_onboarding_sended_request_list_item_0", com.garnetec.core.R.layout.partial_onboarding_sended_request_list_item);
      sKeys.put("layout/partial_onboarding_sended_requests_list_title_0", com.garnetec.core.R.layout.partial_onboarding_sended_requests_list_title);
      sKeys.put("layout/partial_onboarding_task_item_0", com.garnetec.core.R.layout.partial_onboarding_task_item);
      sKeys.put("layout/partial_onboarding_title_item_0", com.garnetec.core.R.layout.partial_onboarding_title_item);
      sKeys.put("layout/partial_onboarding_traine_item_0", com.garnetec.core.R.layout.partial_onboarding_traine_item);
      sKeys.put("layout/partial_photo_catalog_item_0", com.garnetec.core.R.layout.partial_photo_catalog_item);
      sKeys.put("layout/partial_placeholder_comment_item_0", com.garnetec.core.R.layout.partial_placeholder_comment_item);
      sKeys.put("layout/partial_reply_button_comment_item_0", com.garnetec.core.R.layout.partial_reply_button_comment_item);
      sKeys.put("layout/partial_room_member_catalog_item_0", com.garnetec.core.R.layout.partial_room_member_catalog_item);
      // This is the default-folder key for the social feed layout. Its value is the R.layout value
      // that INTERNAL_LAYOUT_ID_LOOKUP maps to internal id 96.
      sKeys.put("layout/partial_social_feed_catalog_item_0", com.garnetec.core.R.layout.partial_social_feed_catalog_item);
      // This is a second key for the same layout id as the line above, so getLayoutId returns one
      // value for both folder variants. It is the reason this map holds 99 keys for 98 layouts.
      sKeys.put("layout-sw600dp/partial_social_feed_catalog_item_0", com.garnetec.core.R.layout.partial_social_feed_catalog_item);
      sKeys.put("layout/partial_video_catalog_item_0", com.garnetec.core.R.layout.partial_video_catalog_item);
      // This last put is for the layout with internal id 98. It mirrors the last put of
      // INTERNAL_LAYOUT_ID_LOOKUP and the last case of internalGetViewDataBinding1.
      sKeys.put("layout/partial_achievement_item_0", com.garnetec.core.R.layout.partial_achievement_item);
    }
  }
}
