package com.zallario.justnote;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 *
 * This class was automatically generated from the resource data.
 * It should not be modified by hand.
 */

public final class R {
    public static final class anim {
        public static final int anim_down=0x7f040000;
        public static final int loginanimation=0x7f040001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int add1=0x7f020000;
        public static final int addeddatetextview=0x7f020001;
        public static final int alarmclock=0x7f020002;
        public static final int alarmcopy=0x7f020003;
        public static final int alertdialoglayout=0x7f020004;
        public static final int app_background=0x7f020005;
        public static final int app_navbg=0x7f020006;
        public static final int back1=0x7f020007;
        public static final int cal1=0x7f020008;
        public static final int calgray1=0x7f020009;
        public static final int clock1=0x7f02000a;
        public static final int clockgray1=0x7f02000b;
        public static final int close1=0x7f02000c;
        public static final int cremeishbg=0x7f02000d;
        public static final int edit1=0x7f02000e;
        public static final int editcopy=0x7f02000f;
        public static final int edittext=0x7f020010;
        public static final int edittextnote=0x7f020011;
        public static final int empty=0x7f020012;
        public static final int feedbackmedal=0x7f020013;
        public static final int hat=0x7f020014;
        public static final int home1=0x7f020015;
        public static final int ic_launcher=0x7f020016;
        public static final int ic_launcher144=0x7f020017;
        public static final int ink=0x7f020018;
        public static final int justnotelogo=0x7f020019;
        public static final int listitembg=0x7f02001a;
        public static final int lock=0x7f02001b;
        public static final int numbg=0x7f02001c;
        public static final int ok=0x7f02001d;
        public static final int okgray1=0x7f02001e;
        public static final int settings1=0x7f02001f;
        public static final int tabbarbg=0x7f020020;
        public static final int terms1=0x7f020021;
        public static final int trash1=0x7f020022;
    }
    public static final class id {
        public static final int DescEditText=0x7f09003b;
        public static final int LoginScreen=0x7f090018;
        public static final int Rememberpasswordtext=0x7f090008;
        public static final int SendFeedback=0x7f09000a;
        public static final int Text=0x7f090006;
        public static final int Version=0x7f090005;
        public static final int addeddate=0x7f090032;
        public static final int addnoteicon=0x7f090036;
        public static final int button0=0x7f09002c;
        public static final int button1=0x7f090020;
        public static final int button2=0x7f090021;
        public static final int button3=0x7f090022;
        public static final int button4=0x7f090024;
        public static final int button5=0x7f090025;
        public static final int button6=0x7f090026;
        public static final int button7=0x7f090028;
        public static final int button8=0x7f090029;
        public static final int button9=0x7f09002a;
        public static final int dateButton=0x7f090034;
        public static final int datecheckboxlayout=0x7f09002e;
        public static final int descLayout=0x7f09003c;
        public static final int editokaytitlelayout=0x7f090012;
        public static final int emptylistimage=0x7f09000d;
        public static final int feedbackmedal=0x7f090009;
        public static final int image=0x7f09000f;
        public static final int image2=0x7f090011;
        public static final int image3=0x7f090010;
        public static final int image5=0x7f090014;
        public static final int imageView1=0x7f090004;
        public static final int imageView2=0x7f090003;
        public static final int imageeditlayout=0x7f09000e;
        public static final int ink=0x7f090007;
        public static final int item1=0x7f09003d;
        public static final int item2=0x7f09003e;
        public static final int linearlayout=0x7f09000c;
        public static final int logininsidepanel=0x7f09001e;
        public static final int loginlogolayout=0x7f090019;
        public static final int loginscrollview=0x7f09001d;
        public static final int logo=0x7f09001a;
        public static final int nameEditText=0x7f09003a;
        public static final int nameLayout=0x7f090039;
        public static final int noteId=0x7f09002d;
        public static final int noteIdalertbox=0x7f090017;
        public static final int noteTitle=0x7f09002f;
        public static final int notedescription=0x7f090030;
        public static final int password=0x7f09001c;
        public static final int relativeLayout1=0x7f09000b;
        public static final int relativeLayout34=0x7f090000;
        public static final int relativeLayout45=0x7f090033;
        public static final int row1=0x7f09001f;
        public static final int row2=0x7f090023;
        public static final int row3=0x7f090027;
        public static final int row4=0x7f09002b;
        public static final int selecteddatedisplay=0x7f090031;
        public static final int selecteddatedisplaylayout=0x7f090037;
        public static final int selectedtimedisplay=0x7f090038;
        public static final int settings=0x7f090002;
        public static final int text=0x7f090015;
        public static final int textView1=0x7f090001;
        public static final int textalarmdate=0x7f090016;
        public static final int texttitle=0x7f090013;
        public static final int textviews=0x7f09001b;
        public static final int timeButton=0x7f090035;
    }
    public static final class layout {
        public static final int about_screen=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int custom=0x7f030002;
        public static final int login_screen=0x7f030003;
        public static final int noteslist_layout=0x7f030004;
        public static final int reminder=0x7f030005;
    }
    public static final class menu {
        public static final int menu_main=0x7f080000;
    }
    public static final class string {
        public static final int Date=0x7f060005;
        public static final int DateClick=0x7f060008;
        public static final int Desc=0x7f060004;
        public static final int Name=0x7f060003;
        public static final int Reminder=0x7f060007;
        public static final int ReminderClick=0x7f060009;
        public static final int Time=0x7f060006;
        public static final int Timeclick=0x7f06000a;
        public static final int aboutdonote=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int ListView=0x7f070002;
        /** Custom coding font */
        public static final int CodeFont=0x7f070003;
    }
}
