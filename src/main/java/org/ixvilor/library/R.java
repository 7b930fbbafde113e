package org.ixvilor.library;

public final class R {
	public static final class attr {
		public static final int colorScheme1 = 0x7f0100ae;
		public static final int colorScheme2 = 0x7f0100af;
		public static final int colorScheme3 = 0x7f0100b0;
		public static final int colorScheme4 = 0x7f0100b1;
		public static final int sloganDrawable = 0x7f0100b2;
		public static final int rotateBallsOnPullDown = 0x7f0100b3;
		public static final int logoDrawableColored = 0x7f0100fa;
		public static final int logoDrawableGrey = 0x7f0100fb;
		public static final int customProgressIndicator = 0x7f0100fc;
		public static final int marsDrawable = 0x7f01010c;
		public static final int marsCircleDrawable = 0x7f01010d;
		public static final int animationDuration = 0x7f01010e;
		public static final int ptr_rotate_ani_time = 0x7f01011f;
		public static final int ptr_header = 0x7f010120;
		public static final int ptr_content = 0x7f010121;
		public static final int ptr_resistance = 0x7f010122;
		public static final int ptr_ratio_of_header_height_to_refresh = 0x7f010123;
		public static final int ptr_duration_to_close = 0x7f010124;
		public static final int ptr_duration_to_close_header = 0x7f010125;
		public static final int ptr_pull_to_fresh = 0x7f010126;
		public static final int ptr_keep_header_when_refresh = 0x7f010127;
	}
	public static final class color {
		public static final int ptr_header_blue = 0x7f0d0066;
		public static final int ptr_header_green = 0x7f0d0067;
		public static final int ptr_header_red = 0x7f0d0068;
		public static final int ptr_header_yellow = 0x7f0d0069;
	}
	public static final class drawable {
		public static final int ptr_rotate_arrow = 0x7f02008e;
		public static final int netease_refresh_mars = 0x7f020080;
		public static final int netease_refresh_mars_circle = 0x7f020081;
	}
	public static final class id {
		public static final int ball_slogan_img_slogan = 0x7f0f0004;
		public static final int ball_slogan_view_rectangle = 0x7f0f0005;
		public static final int ptr_classic_header_rotate_view_header_text = 0x7f0f00b0;
		public static final int ptr_classic_header_rotate_view_header_title = 0x7f0f00b1;
		public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0f00b2;
		public static final int ptr_classic_header_rotate_view = 0x7f0f00b3;
		public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0f00b4;
		public static final int ptr_header_ingkee_prg_indicator = 0x7f0f0125;
		public static final int ptr_header_ingkee_img_logo = 0x7f0f0126;
		public static final int netease_mars_view = 0x7f0f0101;
		public static final int netease_tv_refresh_time = 0x7f0f0102;
		public static final int netease_mars_img_mars = 0x7f0f0127;
		public static final int netease_mars_img_mars_circle = 0x7f0f0128;
	}
	public static final class layout {
		public static final int header_ball_slogan = 0x7f040045;
		public static final int header_netease_news = 0x7f040047;
		public static final int layout_ingkee_header = 0x7f040056;
		public static final int layout_mars_view = 0x7f040057;
		public static final int cube_ptr_classic_default_header = 0x7f040029;
		public static final int cube_ptr_simple_loading = 0x7f04002a;
	}
	public static final class string {
		public static final int app_name = 0x7f08004a;
		public static final int cube_ptr_hours_ago = 0x7f08002d;
		public static final int cube_ptr_last_update = 0x7f08002e;
		public static final int cube_ptr_minutes_ago = 0x7f08002f;
		public static final int cube_ptr_pull_down = 0x7f080030;
		public static final int cube_ptr_pull_down_to_refresh = 0x7f080031;
		public static final int cube_ptr_refresh_complete = 0x7f080032;
		public static final int cube_ptr_refreshing = 0x7f080033;
		public static final int cube_ptr_release_to_refresh = 0x7f080034;
		public static final int cube_ptr_seconds_ago = 0x7f080035;
	}
	public static final class styleable {
		public static final int[] BallSloganHeader = {
			0x7f0100ae, 0x7f0100af, 0x7f0100b0, 0x7f0100b1,
			0x7f0100b2, 0x7f0100b3
		};
		public static final int BallSloganHeader_colorScheme1 = 0;
		public static final int BallSloganHeader_colorScheme2 = 1;
		public static final int BallSloganHeader_colorScheme3 = 2;
		public static final int BallSloganHeader_colorScheme4 = 3;
		public static final int BallSloganHeader_rotateBallsOnPullDown = 5;
		public static final int BallSloganHeader_sloganDrawable = 4;
		public static final int[] IngkeeHeader = {
			0x7f0100fa, 0x7f0100fb, 0x7f0100fc
		};
		public static final int IngkeeHeader_customProgressIndicator = 2;
		public static final int IngkeeHeader_logoDrawableColored = 0;
		public static final int IngkeeHeader_logoDrawableGrey = 1;
		public static final int[] NetEaseMarsView = {
			0x7f01010c, 0x7f01010d, 0x7f01010e
		};
		public static final int NetEaseMarsView_animationDuration = 2;
		public static final int NetEaseMarsView_marsCircleDrawable = 1;
		public static final int NetEaseMarsView_marsDrawable = 0;
		public static final int[] PtrClassicHeader = {
			0x7f01011f
		};
		public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
		public static final int[] PtrFrameLayout = {
			0x7f010120, 0x7f010121, 0x7f010122, 0x7f010123,
			0x7f010124, 0x7f010125, 0x7f010126, 0x7f010127
		};
		public static final int PtrFrameLayout_ptr_content = 1;
		public static final int PtrFrameLayout_ptr_duration_to_close = 4;
		public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
		public static final int PtrFrameLayout_ptr_header = 0;
		public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
		public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
		public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
		public static final int PtrFrameLayout_ptr_resistance = 2;
	};
}
