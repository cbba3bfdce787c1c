/*
 * Maps record-type names to numeric codes, written in decimal rather than the hex used by the
 * other constant interfaces. The codes cluster in blocks by thousands from 1000 up to 61765, with
 * many unused numbers between them, and no two constants share a value. Interface fields are
 * implicitly public static final compile-time constants, so callers can use them as switch case
 * labels. Javac also copies their values into the calling classes, so a changed number here only
 * takes effect once those classes are recompiled.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface RecordType {
    /**
     * 0 lies below every other code, so RT_Unknown cannot collide with a named type in this list.
     */
    int RT_Unknown = 0x0;
    /**
     * The 1000 block runs to 1064, but 1003 to 1005, 1012 to 1015, 1020, 1027 to 1029 and 1046 to
     * 1051 have no constant, so a lookup keyed on these values should expect misses.
     */
    int RT_Document = 1000;
    int RT_DocumentAtom = 1001;
    int RT_EndDocumentAtom = 1002;
    int RT_Slide = 1006;
    int RT_SlideAtom = 1007;
    int RT_Notes = 1008;
    int RT_NotesAtom = 1009;
    int RT_Environment = 1010;
    int RT_SlidePersistAtom = 1011;
    int RT_MainMaster = 1016;
    int RT_SlideShowSlideInfoAtom = 1017;
    int RT_SlideViewInfo = 1018;
    int RT_GuideAtom = 1019;
    int RT_ViewInfoAtom = 1021;
    int RT_SlideViewInfoAtom = 1022;
    int RT_VbaInfo = 1023;
    int RT_VbaInfoAtom = 1024;
    int RT_SlideShowDocInfoAtom = 1025;
    int RT_Summary = 1026;
    int RT_DocRoutingSlipAtom = 1030;
    int RT_OutlineViewInfo = 1031;
    int RT_SorterViewInfo = 1032;
    int RT_ExternalObjectList = 1033;
    int RT_ExternalObjectListAtom = 1034;
    int RT_DrawingGroup = 1035;
    int RT_Drawing = 1036;
    int RT_GridSpacing10Atom = 1037;
    int RT_RoundTripTheme12Atom = 1038;
    int RT_RoundTripColorMapping12Atom = 1039;
    int RT_NamedShows = 1040;
    int RT_NamedShow = 1041;
    int RT_NamedShowSlidesAtom = 1042;
    int RT_NotesTextViewInfo9 = 1043;
    int RT_NormalViewSetInfo9 = 1044;
    int RT_NormalViewSetInfo9Atom = 1045;
    /**
     * The RoundTrip entries in this block run from 1052 to 1064, with only 1057 unused.
     */
    int RT_RoundTripOriginalMainMasterId12Atom = 1052;
    int RT_RoundTripCompositeMasterId12Atom = 1053;
    int RT_RoundTripContentMasterInfo12Atom = 1054;
    int RT_RoundTripShapeId12Atom = 1055;
    int RT_RoundTripHFPlaceholder12Atom = 1056;
    int RT_RoundTripContentMasterId12Atom = 1058;
    int RT_RoundTripOArtTextStyles12Atom = 1059;
    int RT_RoundTripHeaderFooterDefaults12Atom = 1060;
    int RT_RoundTripDocFlags12Atom = 1061;
    int RT_RoundTripShapeCheckSumForCL12Atom = 1062;
    int RT_RoundTripNotesMasterTextStyles12Atom = 1063;
    int RT_RoundTripCustomTableStyles12Atom = 1064;
    /**
     * The 2000 block is sparse and ends at 2041.
     */
    int RT_List = 2000;
    int RT_FontCollection = 2005;
    int RT_FontCollection10 = 2006;
    int RT_BookmarkCollection = 2019;
    int RT_SoundCollection = 2020;
    int RT_SoundCollectionAtom = 2021;
    int RT_Sound = 2022;
    int RT_SoundDataBlob = 2023;
    int RT_BookmarkSeedAtom = 2025;
    int RT_ColorSchemeAtom = 2032;
    int RT_BlipCollection9 = 2040;
    int RT_BlipEntity9Atom = 2041;
    /**
     * Codes in the 3000s are few and stop at 3037 before resuming at 3998.
     */
    int RT_ExternalObjectRefAtom = 3009;
    int RT_PlaceholderAtom = 3011;
    int RT_ShapeAtom = 3035;
    int RT_ShapeFlags10Atom = 3036;
    int RT_RoundTripNewPlaceholderId12Atom = 3037;
    int RT_OutlineTextRefAtom = 3998;
    /**
     * 3998 and 3999 sit just below the gap-free run that starts at 4000.
     */
    int RT_TextHeaderAtom = 3999;
    /**
     * Every number from 4000 to 4024 is used; 4025 is the first gap.
     */
    int RT_TextCharsAtom = 4000;
    int RT_StyleTextPropAtom = 4001;
    int RT_MasterTextPropAtom = 4002;
    int RT_TextMasterStyleAtom = 4003;
    int RT_TextCharFormatExceptionAtom = 4004;
    int RT_TextParagraphFormatExceptionAtom = 4005;
    int RT_TextRulerAtom = 4006;
    int RT_TextBookmarkAtom = 4007;
    int RT_TextBytesAtom = 4008;
    int RT_TextSpecialInfoDefaultAtom = 4009;
    int RT_TextSpecialInfoAtom = 4010;
    int RT_DefaultRulerAtom = 4011;
    int RT_StyleTextProp9Atom = 4012;
    int RT_TextMasterStyle9Atom = 4013;
    int RT_OutlineTextProps9 = 4014;
    int RT_OutlineTextPropsHeader9Atom = 4015;
    int RT_TextDefaults9Atom = 4016;
    int RT_StyleTextProp10Atom = 4017;
    int RT_TextMasterStyle10Atom = 4018;
    int RT_OutlineTextProps10 = 4019;
    int RT_TextDefaults10Atom = 4020;
    int RT_OutlineTextProps11 = 4021;
    int RT_StyleTextProp11Atom = 4022;
    int RT_FontEntityAtom = 4023;
    int RT_FontEmbedDataBlob = 4024;
    int RT_CString = 4026;
    int RT_MetaFile = 4033;
    int RT_ExternalOleObjectAtom = 4035;
    int RT_Kinsoku = 4040;
    int RT_Handout = 4041;
    int RT_ExternalOleEmbed = 4044;
    int RT_ExternalOleEmbedAtom = 4045;
    int RT_ExternalOleLink = 4046;
    int RT_BookmarkEntityAtom = 4048;
    int RT_ExternalOleLinkAtom = 4049;
    int RT_KinsokuAtom = 4050;
    int RT_ExternalHyperlinkAtom = 4051;
    int RT_ExternalHyperlink = 4055;
    int RT_SlideNumberMetaCharAtom = 4056;
    int RT_HeadersFooters = 4057;
    int RT_HeadersFootersAtom = 4058;
    int RT_TextInteractiveInfoAtom = 4063;
    int RT_ExternalHyperlink9 = 4068;
    int RT_RecolorInfoAtom = 4071;
    int RT_ExternalOleControl = 4078;
    /**
     * 4080 to 4091 are all used except 4084.
     */
    int RT_SlideListWithText = 4080;
    int RT_AnimationInfoAtom = 4081;
    int RT_InteractiveInfo = 4082;
    int RT_InteractiveInfoAtom = 4083;
    int RT_UserEditAtom = 4085;
    int RT_CurrentUserAtom = 4086;
    int RT_DateTimeMetaCharAtom = 4087;
    int RT_GenericDateMetaCharAtom = 4088;
    int RT_HeaderMetaCharAtom = 4089;
    int RT_FooterMetaCharAtom = 4090;
    int RT_ExternalOleControlAtom = 4091;
    /**
     * 4100 to 4103 and 4109 to 4117 form two runs with 4104 to 4108 unused; 4118 and 4119 are also
     * unused before 4120.
     */
    int RT_ExternalMediaAtom = 4100;
    int RT_ExternalVideo = 4101;
    int RT_ExternalAviMovie = 4102;
    int RT_ExternalMciMovie = 4103;
    int RT_ExternalMidiAudio = 4109;
    int RT_ExternalCdAudio = 4110;
    int RT_ExternalWavAudioEmbedded = 4111;
    int RT_ExternalWavAudioLink = 4112;
    int RT_ExternalOleObjectStg = 4113;
    int RT_ExternalCdAudioAtom = 4114;
    int RT_ExternalWavAudioEmbeddedAtom = 4115;
    int RT_AnimationInfo = 4116;
    int RT_RtfDateTimeMetaCharAtom = 4117;
    int RT_ExternalHyperlinkFlagsAtom = 4120;
    /**
     * 5000 to 5003 are contiguous.
     */
    int RT_ProgTags = 5000;
    int RT_ProgStringTag = 5001;
    int RT_ProgBinaryTag = 5002;
    int RT_BinaryTagDataBlob = 5003;
    /**
     * In the 6000 block, 6001, 6003 to 6009 and 6016 to 6019 have no constant.
     */
    int RT_PrintOptionsAtom = 6000;
    int RT_PersistDirectoryAtom = 6002;
    int RT_PresentationAdvisorFlags9Atom = 6010;
    int RT_HtmlDocInfo9Atom = 6011;
    int RT_HtmlPublishInfoAtom = 6012;
    int RT_HtmlPublishInfo9 = 6013;
    int RT_BroadcastDocInfo9 = 6014;
    int RT_BroadcastDocInfo9Atom = 6015;
    int RT_EnvelopeFlags9Atom = 6020;
    int RT_EnvelopeData9Atom = 6021;
    /**
     * 11003 stands alone; 11008 to 11019 are contiguous, then 11021 closes the block with 11020
     * unused.
     */
    int RT_VisualShapeAtom = 11003;
    int RT_HashCodeAtom = 11008;
    int RT_VisualPageAtom = 11009;
    int RT_BuildList = 11010;
    int RT_BuildAtom = 11011;
    int RT_ChartBuild = 11012;
    int RT_ChartBuildAtom = 11013;
    int RT_DiagramBuild = 11014;
    int RT_DiagramBuildAtom = 11015;
    int RT_ParaBuild = 11016;
    int RT_ParaBuildAtom = 11017;
    int RT_LevelInfoAtom = 11018;
    int RT_RoundTripAnimationAtom12Atom = 11019;
    int RT_RoundTripAnimationHashAtom12Atom = 11021;
    /**
     * The 12000 block stays at or below 12017 apart from 12052; 12002, 12003, 12008 and 12009 are
     * unused.
     */
    int RT_Comment10 = 12000;
    int RT_Comment10Atom = 12001;
    int RT_CommentIndex10 = 12004;
    int RT_CommentIndex10Atom = 12005;
    int RT_LinkedShape10Atom = 12006;
    int RT_LinkedSlide10Atom = 12007;
    int RT_SlideFlags10Atom = 12010;
    int RT_SlideTime10Atom = 12011;
    int RT_DiffTree10 = 12012;
    int RT_Diff10 = 12013;
    int RT_Diff10Atom = 12014;
    int RT_SlideListTableSize10Atom = 12015;
    int RT_SlideListEntry10Atom = 12016;
    int RT_SlideListTable10 = 12017;
    int RT_CryptSession10Container = 12052;
    /**
     * 13000 is the only code between 13000 and 13999.
     */
    int RT_FontEmbedFlags10Atom = 13000;
    int RT_FilterPrivacyFlags10Atom = 14000;
    int RT_DocToolbarStates10Atom = 14001;
    int RT_PhotoAlbumInfo10Atom = 14002;
    int RT_SmartTagStore11Container = 14003;
    /**
     * 14100 and 14101 sit apart from the 14000 to 14003 run.
     */
    int RT_RoundTripSlideSyncInfo12 = 14100;
    int RT_RoundTripSlideSyncInfoAtom12 = 14101;
    /**
     * From here every code exceeds Short.MAX_VALUE (32767), so a two-byte type read into a Java
     * short without masking comes out negative: 61733 becomes 61733 - 65536 = -3803. Widening it
     * with & 0xFFFF before comparing restores 61733.
     */
    int RT_TimeConditionContainer = 61733;
    /**
     * 61734 is unused; from 61735 the codes run without gaps up to 61765.
     */
    int RT_TimeNode = 61735;
    int RT_TimeCondition = 61736;
    int RT_TimeModifier = 61737;
    int RT_TimeBehaviorContainer = 61738;
    int RT_TimeAnimateBehaviorContainer = 61739;
    int RT_TimeColorBehaviorContainer = 61740;
    int RT_TimeEffectBehaviorContainer = 61741;
    int RT_TimeMotionBehaviorContainer = 61742;
    int RT_TimeRotationBehaviorContainer = 61743;
    int RT_TimeScaleBehaviorContainer = 61744;
    int RT_TimeSetBehaviorContainer = 61745;
    int RT_TimeCommandBehaviorContainer = 61746;
    int RT_TimeBehavior = 61747;
    int RT_TimeAnimateBehavior = 61748;
    int RT_TimeColorBehavior = 61749;
    int RT_TimeEffectBehavior = 61750;
    int RT_TimeMotionBehavior = 61751;
    int RT_TimeRotationBehavior = 61752;
    int RT_TimeScaleBehavior = 61753;
    int RT_TimeSetBehavior = 61754;
    int RT_TimeCommandBehavior = 61755;
    int RT_TimeClientVisualElement = 61756;
    int RT_TimePropertyList = 61757;
    int RT_TimeVariantList = 61758;
    int RT_TimeAnimationValueList = 61759;
    int RT_TimeIterateData = 61760;
    int RT_TimeSequenceData = 61761;
    int RT_TimeVariant = 61762;
    int RT_TimeAnimationValue = 61763;
    int RT_TimeExtTimeNodeContainer = 61764;
    /**
     * 61765 is the largest code here and still below 65536, so every constant in this interface
     * fits in an unsigned 16-bit field.
     */
    int RT_TimeSlaveContainer = 61765;
}
