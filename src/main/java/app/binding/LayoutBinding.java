/*
 * Wraps one inflated layout whose root is a RelativeLayout and exposes its child views as final
 * fields, so callers can reach each widget without doing their own lookups. The static bind method
 * finds the views one at a time, in a fixed order, by passing the values held in StringIds2 to
 * ViewFinder.findChildViewById, and each result must be non-null before the next lookup runs. When
 * every lookup succeeds, the results go by position into the private constructor, which stores
 * each reference in its field. When one fails, bind throws a NullPointerException naming the
 * resource for the first value that returned nothing. A binding therefore comes only from bind,
 * and it either has every public field set to a non-null view or is never created.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gallery.StringIds2;
import views.ViewFinder;

/**
 * Every field is final, so the view references a binding holds are fixed once the constructor
 * returns; pointing at a different view tree takes a new call to bind, not a change to an existing
 * instance.
 */
public final class LayoutBinding {
    /**
     * Filled from the first lookup in bind, made with StringIds2.o, through constructor parameter
     * imageView2; parameter numbers start at 2 while field suffixes start at A1, so names on the
     * two sides never line up and the link is purely by position.
     */
    public final ImageView imageA1;
    /**
     * Second lookup, made with StringIds2.L1, arriving as parameter imageView3.
     */
    public final ImageView imageB1;
    /**
     * Third lookup, made with StringIds2.M1, arriving as parameter imageView4.
     */
    public final ImageView imageC1;
    /**
     * Fourth lookup, made with StringIds2.N1, arriving as imageView5; it is the last ImageView
     * before the run of layout fields.
     */
    public final ImageView imageD1;
    /**
     * First of eight consecutive LinearLayout fields, filled from the fifth lookup (StringIds2.W2)
     * through linearLayout2; a ninth LinearLayout, linearLayout10, is looked up last of all and
     * lands in linearlayoutA6, far from this group.
     */
    public final LinearLayout layoutA2;
    /**
     * Sixth lookup, StringIds2.X2, via linearLayout3.
     */
    public final LinearLayout layoutB2;
    /**
     * Seventh lookup, StringIds2.Y2, via linearLayout4.
     */
    public final LinearLayout layoutC2;
    /**
     * Eighth lookup, StringIds2.Z2, via linearLayout5.
     */
    public final LinearLayout layoutD2;
    /**
     * Ninth lookup, StringIds2.a3, via linearLayout6; from here the StringIds2 members used switch
     * to lower-case letters, which do not match the field letters.
     */
    public final LinearLayout layoutE2;
    /**
     * Tenth lookup, StringIds2.b3, via linearLayout7.
     */
    public final LinearLayout layoutF2;
    /**
     * Eleventh lookup, StringIds2.c3, via linearLayout8.
     */
    public final LinearLayout layoutG2;
    /**
     * Twelfth lookup, StringIds2.d3, via linearLayout9, closing the LinearLayout group.
     */
    public final LinearLayout layoutH2;
    /**
     * Same type as rootView but a separate child view, found by the 13th lookup with StringIds2.f3
     * and passed as relativeLayout2; the value StringIds2.e3 is not used between d3 and f3 in
     * bind.
     */
    public final RelativeLayout layoutI2;
    /**
     * 14th lookup, StringIds2.g3, via relativeLayout3.
     */
    public final RelativeLayout layoutJ2;
    /**
     * Start of a run of 79 ImageView fields, imageK2 through imageK5, filled in order from
     * parameters imageView6 through imageView84; this one comes from the 15th lookup,
     * StringIds2.i3, which follows g3 directly.
     */
    public final ImageView imageK2;
    /**
     * 16th lookup, StringIds2.j3, via imageView7.
     */
    public final ImageView imageL2;
    /**
     * 17th lookup, StringIds2.k3, via imageView8.
     */
    public final ImageView imageM2;
    /**
     * 18th lookup, StringIds2.l3, via imageView9.
     */
    public final ImageView imageN2;
    /**
     * 19th lookup, StringIds2.m3, via imageView10.
     */
    public final ImageView imageO2;
    /**
     * 20th lookup, StringIds2.n3, via imageView11.
     */
    public final ImageView imageP2;
    /**
     * 21st lookup, StringIds2.o3, via imageView12; note that StringIds2.o, without the 3, feeds
     * imageA1, so members that look alike feed unrelated fields.
     */
    public final ImageView imageQ2;
    /**
     * 22nd lookup, StringIds2.p3, via imageView13.
     */
    public final ImageView imageR2;
    /**
     * 23rd lookup, StringIds2.q3, via imageView14.
     */
    public final ImageView imageS2;
    /**
     * 24th lookup, StringIds2.r3, via imageView15.
     */
    public final ImageView imageT2;
    /**
     * 25th lookup, StringIds2.s3, via imageView16.
     */
    public final ImageView imageU2;
    /**
     * 26th lookup, StringIds2.t3, via imageView17.
     */
    public final ImageView imageV2;
    /**
     * 27th lookup, StringIds2.u3, via imageView18.
     */
    public final ImageView imageW2;
    /**
     * 28th lookup, StringIds2.v3, via imageView19.
     */
    public final ImageView imageX2;
    /**
     * 29th lookup, StringIds2.w3, via imageView20.
     */
    public final ImageView imageY2;
    /**
     * 30th lookup, StringIds2.x3, via imageView21, ending the fields with suffix 2.
     */
    public final ImageView imageZ2;
    /**
     * Filled from StringIds2.y3, the 31st lookup, through imageView22; from here the letter in a
     * field name differs from the StringIds2 member that feeds it, so trace a field to its source
     * by position in bind, never by matching names.
     */
    public final ImageView imageA3;
    /**
     * 32nd lookup, StringIds2.z3, via imageView23.
     */
    public final ImageView imageB3;
    /**
     * Comes from StringIds2.A3, the 33rd lookup, via imageView24, while the field imageA3 comes
     * from StringIds2.y3; the two names look paired but refer to different lookups.
     */
    public final ImageView imageC3;
    /**
     * 34th lookup, StringIds2.B3, via imageView25; imageB3 is fed by z3, not B3.
     */
    public final ImageView imageD3;
    /**
     * 35th lookup, StringIds2.C3, via imageView26.
     */
    public final ImageView imageE3;
    /**
     * 36th lookup, StringIds2.D3, via imageView27.
     */
    public final ImageView imageF3;
    /**
     * 37th lookup, StringIds2.E3, via imageView28.
     */
    public final ImageView imageG3;
    /**
     * 38th lookup, StringIds2.F3, via imageView29.
     */
    public final ImageView imageH3;
    /**
     * 39th lookup, StringIds2.G3, via imageView30; the offset stays two letters, so imageI3 takes
     * G3.
     */
    public final ImageView imageI3;
    /**
     * 40th lookup, StringIds2.H3, via imageView31.
     */
    public final ImageView imageJ3;
    /**
     * 41st lookup, StringIds2.I3, via imageView32.
     */
    public final ImageView imageK3;
    /**
     * 42nd lookup, StringIds2.J3, via imageView33.
     */
    public final ImageView imageL3;
    /**
     * 43rd lookup, StringIds2.K3, via imageView34.
     */
    public final ImageView imageM3;
    /**
     * 44th lookup, StringIds2.L3, via imageView35.
     */
    public final ImageView imageN3;
    /**
     * 45th lookup, StringIds2.M3, via imageView36.
     */
    public final ImageView imageO3;
    /**
     * 46th lookup, StringIds2.N3, via imageView37.
     */
    public final ImageView imageP3;
    /**
     * 47th lookup, StringIds2.O3, via imageView38.
     */
    public final ImageView imageQ3;
    /**
     * 48th lookup, StringIds2.P3, via imageView39.
     */
    public final ImageView imageR3;
    /**
     * 49th lookup, StringIds2.Q3, via imageView40.
     */
    public final ImageView imageS3;
    /**
     * 50th lookup, StringIds2.R3, via imageView41.
     */
    public final ImageView imageT3;
    /**
     * 51st lookup, StringIds2.S3, via imageView42.
     */
    public final ImageView imageU3;
    /**
     * 52nd lookup, StringIds2.T3, via imageView43.
     */
    public final ImageView imageV3;
    /**
     * 53rd lookup, StringIds2.U3, via imageView44.
     */
    public final ImageView imageW3;
    /**
     * 54th lookup, StringIds2.V3, via imageView45.
     */
    public final ImageView imageX3;
    /**
     * 55th lookup, StringIds2.W3, via imageView46.
     */
    public final ImageView imageY3;
    /**
     * 56th lookup, StringIds2.X3, via imageView47, ending the fields with suffix 3.
     */
    public final ImageView imageZ3;
    /**
     * 57th lookup, StringIds2.Y3, via imageView48; the suffix-4 fields start two members before
     * the suffix-4 StringIds2 members do.
     */
    public final ImageView imageA4;
    /**
     * 58th lookup, StringIds2.Z3, via imageView49.
     */
    public final ImageView imageB4;
    /**
     * Filled from StringIds2.a4, the 59th lookup, through imageView50; a4 is the first suffix-4
     * member used, and it lands in the third suffix-4 field.
     */
    public final ImageView imageC4;
    /**
     * 60th lookup, StringIds2.b4, via imageView51.
     */
    public final ImageView imageD4;
    /**
     * 61st lookup, StringIds2.c4, via imageView52.
     */
    public final ImageView imageE4;
    /**
     * 62nd lookup, StringIds2.d4, via imageView53.
     */
    public final ImageView imageF4;
    /**
     * 63rd lookup, StringIds2.e4, via imageView54.
     */
    public final ImageView imageG4;
    /**
     * 64th lookup, StringIds2.f4, via imageView55.
     */
    public final ImageView imageH4;
    /**
     * 65th lookup, StringIds2.g4, via imageView56.
     */
    public final ImageView imageI4;
    /**
     * 66th lookup, StringIds2.h4, via imageView57.
     */
    public final ImageView imageJ4;
    /**
     * 67th lookup, StringIds2.i4, via imageView58.
     */
    public final ImageView imageK4;
    /**
     * 68th lookup, StringIds2.j4, via imageView59.
     */
    public final ImageView imageL4;
    /**
     * 69th lookup, StringIds2.k4, via imageView60.
     */
    public final ImageView imageM4;
    /**
     * 70th lookup, StringIds2.l4, via imageView61.
     */
    public final ImageView imageN4;
    /**
     * 71st lookup, StringIds2.m4, via imageView62.
     */
    public final ImageView imageO4;
    /**
     * 72nd lookup, StringIds2.n4, via imageView63.
     */
    public final ImageView imageP4;
    /**
     * 73rd lookup, StringIds2.o4, via imageView64.
     */
    public final ImageView imageQ4;
    /**
     * 74th lookup, StringIds2.p4, via imageView65.
     */
    public final ImageView imageR4;
    /**
     * 75th lookup, StringIds2.q4, via imageView66.
     */
    public final ImageView imageS4;
    /**
     * 76th lookup, StringIds2.r4, via imageView67.
     */
    public final ImageView imageT4;
    /**
     * 77th lookup, StringIds2.s4, via imageView68.
     */
    public final ImageView imageU4;
    /**
     * 78th lookup, StringIds2.t4, via imageView69.
     */
    public final ImageView imageV4;
    /**
     * 79th lookup, StringIds2.u4, via imageView70.
     */
    public final ImageView imageW4;
    /**
     * 80th lookup, StringIds2.v4, via imageView71.
     */
    public final ImageView imageX4;
    /**
     * 81st lookup, StringIds2.w4, via imageView72.
     */
    public final ImageView imageY4;
    /**
     * 82nd lookup, StringIds2.x4, via imageView73, ending the fields with suffix 4.
     */
    public final ImageView imageZ4;
    /**
     * 83rd lookup, StringIds2.y4, via imageView74.
     */
    public final ImageView imageA5;
    /**
     * 84th lookup, StringIds2.z4, via imageView75.
     */
    public final ImageView imageB5;
    /**
     * Filled from StringIds2.A4, the 85th lookup, via imageView76, while the field imageA4 is fed
     * by StringIds2.Y3, so a search for A4 across the two classes meets two unrelated views.
     */
    public final ImageView imageC5;
    /**
     * 86th lookup, StringIds2.B4, via imageView77.
     */
    public final ImageView imageD5;
    /**
     * 87th lookup, StringIds2.C4, via imageView78.
     */
    public final ImageView imageE5;
    /**
     * 88th lookup, StringIds2.D4, via imageView79.
     */
    public final ImageView imageF5;
    /**
     * 89th lookup, StringIds2.E4, via imageView80.
     */
    public final ImageView imageG5;
    /**
     * 90th lookup, StringIds2.F4, via imageView81.
     */
    public final ImageView imageH5;
    /**
     * 91st lookup, StringIds2.G4, via imageView82.
     */
    public final ImageView imageI5;
    /**
     * 92nd lookup, StringIds2.H4, via imageView83.
     */
    public final ImageView imageJ5;
    /**
     * Last ImageView field: the 93rd lookup, StringIds2.I4, through imageView84, the
     * highest-numbered ImageView parameter.
     */
    public final ImageView imageK5;
    /**
     * Declared as a HorizontalScrollView even though its name starts with image, so the name does
     * not tell its type; it starts a run of eight scroll-view fields and comes from the 94th
     * lookup, StringIds2.J4, through the unnumbered parameter horizontalScrollView.
     */
    public final HorizontalScrollView imageM5;
    /**
     * 95th lookup, StringIds2.K4, via horizontalScrollView2; a HorizontalScrollView like its
     * neighbours.
     */
    public final HorizontalScrollView imageN5;
    /**
     * 96th lookup, StringIds2.L4, via horizontalScrollView3; also a HorizontalScrollView.
     */
    public final HorizontalScrollView imageO5;
    /**
     * 97th lookup, StringIds2.M4, via horizontalScrollView4.
     */
    public final HorizontalScrollView bindPressTool;
    /**
     * 98th lookup, StringIds2.N4, via horizontalScrollView5.
     */
    public final HorizontalScrollView bindSpellFormatting;
    /**
     * 99th lookup, StringIds2.O4, via horizontalScrollView6.
     */
    public final HorizontalScrollView bindSpellTool;
    /**
     * HorizontalScrollView despite the image prefix, found by the 100th lookup, StringIds2.P4, via
     * horizontalScrollView7; it sits between bindSpellTool and bindTextMarking in both the field
     * list and the lookup chain.
     */
    public final HorizontalScrollView imageT5;
    /**
     * Last scroll-view field, from the 101st lookup, StringIds2.Q4, via horizontalScrollView8;
     * after it, the lookups jump to members with suffix 5.
     */
    public final HorizontalScrollView bindTextMarking;
    /**
     * The only TextView field, from the 102nd lookup, StringIds2.m5, through parameter textView.
     */
    public final TextView message_formatter;
    /**
     * The only SeekBar field, from the 103rd lookup, StringIds2.w5, through parameter seekBar.
     */
    public final SeekBar mixingAudioVolume;
    /**
     * Filled from StringIds2.z5, the 104th and final lookup, through linearLayout10, so a missing
     * view here is reported only after all 103 earlier lookups have succeeded.
     */
    public final LinearLayout linearlayoutA6;
    /**
     * Not looked up by id: it is the very view bind received, cast to RelativeLayout, and unlike
     * the other fields it is private.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so only code in this class can build a binding, and in this class bind is the only
     * caller. It runs no checks of its own; every argument has already passed bind's null checks.
     * Arguments are matched purely by position, and most share a type, so swapping two ImageView
     * arguments in bind would still compile and would quietly store each view in the other's
     * field.
     */
    private LayoutBinding(RelativeLayout rootView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21, ImageView imageView22, ImageView imageView23, ImageView imageView24, ImageView imageView25, ImageView imageView26, ImageView imageView27, ImageView imageView28, ImageView imageView29, ImageView imageView30, ImageView imageView31, ImageView imageView32, ImageView imageView33, ImageView imageView34, ImageView imageView35, ImageView imageView36, ImageView imageView37, ImageView imageView38, ImageView imageView39, ImageView imageView40, ImageView imageView41, ImageView imageView42, ImageView imageView43, ImageView imageView44, ImageView imageView45, ImageView imageView46, ImageView imageView47, ImageView imageView48, ImageView imageView49, ImageView imageView50, ImageView imageView51, ImageView imageView52, ImageView imageView53, ImageView imageView54, ImageView imageView55, ImageView imageView56, ImageView imageView57, ImageView imageView58, ImageView imageView59, ImageView imageView60, ImageView imageView61, ImageView imageView62, ImageView imageView63, ImageView imageView64, ImageView imageView65, ImageView imageView66, ImageView imageView67, ImageView imageView68, ImageView imageView69, ImageView imageView70, ImageView imageView71, ImageView imageView72, ImageView imageView73, ImageView imageView74, ImageView imageView75, ImageView imageView76, ImageView imageView77, ImageView imageView78, ImageView imageView79, ImageView imageView80, ImageView imageView81, ImageView imageView82, ImageView imageView83, ImageView imageView84, HorizontalScrollView horizontalScrollView, HorizontalScrollView horizontalScrollView2, HorizontalScrollView horizontalScrollView3, HorizontalScrollView horizontalScrollView4, HorizontalScrollView horizontalScrollView5, HorizontalScrollView horizontalScrollView6, HorizontalScrollView horizontalScrollView7, HorizontalScrollView horizontalScrollView8, TextView textView, SeekBar seekBar, LinearLayout linearLayout10) {
        // Stores the reference bind passed in without copying it, so the field and the caller's
        // root view are the same object.
        this.rootView = rootView;
        // Java requires each final field to be assigned exactly once before the constructor
        // returns, so adding a field without an assignment here is a compile error; this list is
        // where every new field must be wired.
        this.imageA1 = imageView2;
        this.imageB1 = imageView3;
        this.imageC1 = imageView4;
        this.imageD1 = imageView5;
        // The LinearLayout assignments begin here; parameters linearLayout2 to linearLayout9 map
        // to layoutA2 to layoutH2 in order.
        this.layoutA2 = linearLayout2;
        this.layoutB2 = linearLayout3;
        this.layoutC2 = linearLayout4;
        this.layoutD2 = linearLayout5;
        this.layoutE2 = linearLayout6;
        this.layoutF2 = linearLayout7;
        this.layoutG2 = linearLayout8;
        this.layoutH2 = linearLayout9;
        // The two RelativeLayout children go to layoutI2 and layoutJ2, separate from rootView,
        // which holds the root itself.
        this.layoutI2 = relativeLayout2;
        this.layoutJ2 = relativeLayout3;
        // From here each imageViewN parameter goes to the next image field in declaration order,
        // up to imageView84 for imageK5.
        this.imageK2 = imageView6;
        this.imageL2 = imageView7;
        this.imageM2 = imageView8;
        this.imageN2 = imageView9;
        this.imageO2 = imageView10;
        this.imageP2 = imageView11;
        this.imageQ2 = imageView12;
        this.imageR2 = imageView13;
        this.imageS2 = imageView14;
        this.imageT2 = imageView15;
        this.imageU2 = imageView16;
        this.imageV2 = imageView17;
        this.imageW2 = imageView18;
        this.imageX2 = imageView19;
        this.imageY2 = imageView20;
        this.imageZ2 = imageView21;
        // imageView22 fills imageA3; the parameter number is 19 ahead of the ordinal the name
        // suggests, so tracing a field back through this constructor means counting, not matching
        // names.
        this.imageA3 = imageView22;
        this.imageB3 = imageView23;
        this.imageC3 = imageView24;
        this.imageD3 = imageView25;
        this.imageE3 = imageView26;
        this.imageF3 = imageView27;
        this.imageG3 = imageView28;
        this.imageH3 = imageView29;
        this.imageI3 = imageView30;
        this.imageJ3 = imageView31;
        this.imageK3 = imageView32;
        this.imageL3 = imageView33;
        this.imageM3 = imageView34;
        this.imageN3 = imageView35;
        this.imageO3 = imageView36;
        this.imageP3 = imageView37;
        this.imageQ3 = imageView38;
        this.imageR3 = imageView39;
        this.imageS3 = imageView40;
        this.imageT3 = imageView41;
        this.imageU3 = imageView42;
        this.imageV3 = imageView43;
        this.imageW3 = imageView44;
        this.imageX3 = imageView45;
        this.imageY3 = imageView46;
        this.imageZ3 = imageView47;
        // imageView48 to imageA4; the run carries on unbroken into the suffix-4 fields.
        this.imageA4 = imageView48;
        this.imageB4 = imageView49;
        this.imageC4 = imageView50;
        this.imageD4 = imageView51;
        this.imageE4 = imageView52;
        this.imageF4 = imageView53;
        this.imageG4 = imageView54;
        this.imageH4 = imageView55;
        this.imageI4 = imageView56;
        this.imageJ4 = imageView57;
        this.imageK4 = imageView58;
        this.imageL4 = imageView59;
        this.imageM4 = imageView60;
        this.imageN4 = imageView61;
        this.imageO4 = imageView62;
        this.imageP4 = imageView63;
        this.imageQ4 = imageView64;
        this.imageR4 = imageView65;
        this.imageS4 = imageView66;
        this.imageT4 = imageView67;
        this.imageU4 = imageView68;
        this.imageV4 = imageView69;
        this.imageW4 = imageView70;
        this.imageX4 = imageView71;
        this.imageY4 = imageView72;
        this.imageZ4 = imageView73;
        // imageView74 to imageA5, the start of the last eleven ImageView fields.
        this.imageA5 = imageView74;
        this.imageB5 = imageView75;
        this.imageC5 = imageView76;
        this.imageD5 = imageView77;
        this.imageE5 = imageView78;
        this.imageF5 = imageView79;
        this.imageG5 = imageView80;
        this.imageH5 = imageView81;
        this.imageI5 = imageView82;
        this.imageJ5 = imageView83;
        // imageView84, the final ImageView argument, lands in imageK5; the next field assigned,
        // imageM5, is a scroll view.
        this.imageK5 = imageView84;
        // Scroll-view parameters start unnumbered and then go 2 to 8; they map in order to
        // imageM5, imageN5, imageO5, bindPressTool, bindSpellFormatting, bindSpellTool, imageT5
        // and bindTextMarking.
        this.imageM5 = horizontalScrollView;
        this.imageN5 = horizontalScrollView2;
        this.imageO5 = horizontalScrollView3;
        // horizontalScrollView4 to bindPressTool; the fields named bind... are ordinary
        // scroll-view references, not methods.
        this.bindPressTool = horizontalScrollView4;
        this.bindSpellFormatting = horizontalScrollView5;
        this.bindSpellTool = horizontalScrollView6;
        // horizontalScrollView7 goes to imageT5, in the middle of the fields named bind...,
        // keeping the lookup order.
        this.imageT5 = horizontalScrollView7;
        this.bindTextMarking = horizontalScrollView8;
        // The single TextView argument; its type is unlike any other parameter, so a misplaced
        // argument here would fail to compile.
        this.message_formatter = textView;
        // The single SeekBar argument, which also has a type of its own.
        this.mixingAudioVolume = seekBar;
        // The last constructor argument, the ninth LinearLayout, goes to linearlayoutA6.
        this.linearlayoutA6 = linearLayout10;
    }

    /**
     * Binds all required children of the given root view; throws if any of them is missing.
     */
    public static LayoutBinding bind(View view) {
        // id is declared outside the nested checks and reassigned just before each lookup, so
        // whenever a check fails it still holds the value used for the lookup that failed; the
        // throw at the end of the method reads it to name the missing view.
        int id = StringIds2.o;
        // The result is assigned to an ImageView with no cast, so findChildViewById's result type
        // is taken from the target variable; the null check below is the only guard before the
        // view is used.
        ImageView imageView2 = ViewFinder.findChildViewById(view, id);
        // A null result here skips every nested block and falls through to the throw, with id
        // still holding StringIds2.o; no other lookup is attempted.
        if (imageView2 != null) {
            // Second lookup, reached only if the first returned a view; its result becomes
            // imageB1. Each lookup uses the same root view and none depends on an earlier result,
            // so the order only decides which missing view is reported and how much work runs
            // before a failure.
            id = StringIds2.L1;
            ImageView imageView3 = ViewFinder.findChildViewById(view, id);
            if (imageView3 != null) {
                // Third lookup, feeding imageC1.
                id = StringIds2.M1;
                ImageView imageView4 = ViewFinder.findChildViewById(view, id);
                if (imageView4 != null) {
                    // Fourth lookup, feeding imageD1, the last of the leading ImageViews.
                    id = StringIds2.N1;
                    ImageView imageView5 = ViewFinder.findChildViewById(view, id);
                    if (imageView5 != null) {
                        // Worked case: if the first four lookups succeed and this one returns
                        // null, control leaves the nesting at this depth, the other 99 lookups
                        // never run, and the exception message is built from the resource name of
                        // StringIds2.W2.
                        id = StringIds2.W2;
                        LinearLayout linearLayout2 = ViewFinder.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            // Sixth lookup, into layoutB2. If this view and a much later one are
                            // both missing, only this one is reported; the later one shows up on
                            // the next run, after this one is found.
                            id = StringIds2.X2;
                            LinearLayout linearLayout3 = ViewFinder.findChildViewById(view, id);
                            if (linearLayout3 != null) {
                                // Seventh lookup, into layoutC2.
                                id = StringIds2.Y2;
                                LinearLayout linearLayout4 = ViewFinder.findChildViewById(view, id);
                                if (linearLayout4 != null) {
                                    // Eighth lookup, into layoutD2.
                                    id = StringIds2.Z2;
                                    LinearLayout linearLayout5 = ViewFinder.findChildViewById(view, id);
                                    if (linearLayout5 != null) {
                                        // Ninth lookup, into layoutE2.
                                        id = StringIds2.a3;
                                        LinearLayout linearLayout6 = ViewFinder.findChildViewById(view, id);
                                        if (linearLayout6 != null) {
                                            // Tenth lookup, into layoutF2.
                                            id = StringIds2.b3;
                                            LinearLayout linearLayout7 = ViewFinder.findChildViewById(view, id);
                                            if (linearLayout7 != null) {
                                                // Eleventh lookup, into layoutG2.
                                                id = StringIds2.c3;
                                                LinearLayout linearLayout8 = ViewFinder.findChildViewById(view, id);
                                                if (linearLayout8 != null) {
                                                    // Twelfth lookup, into layoutH2, the last of this
                                                    // LinearLayout run.
                                                    id = StringIds2.d3;
                                                    LinearLayout linearLayout9 = ViewFinder.findChildViewById(view, id);
                                                    if (linearLayout9 != null) {
                                                        // The local's type changes to RelativeLayout for the
                                                        // 13th and 14th lookups; the result goes to layoutI2
                                                        // through relativeLayout2.
                                                        id = StringIds2.f3;
                                                        RelativeLayout relativeLayout2 = ViewFinder.findChildViewById(view, id);
                                                        if (relativeLayout2 != null) {
                                                            // 14th lookup, into layoutJ2.
                                                            id = StringIds2.g3;
                                                            RelativeLayout relativeLayout3 = ViewFinder.findChildViewById(view, id);
                                                            if (relativeLayout3 != null) {
                                                                // The 15th lookup opens the long ImageView run: from
                                                                // here to the 93rd lookup each imageViewN local
                                                                // fills the next field, starting with imageView6
                                                                // into imageK2 and ending with imageView84 into
                                                                // imageK5.
                                                                id = StringIds2.i3;
                                                                ImageView imageView6 = ViewFinder.findChildViewById(view, id);
                                                                if (imageView6 != null) {
                                                                    // 16th lookup, into imageL2.
                                                                    id = StringIds2.j3;
                                                                    ImageView imageView7 = ViewFinder.findChildViewById(view, id);
                                                                    if (imageView7 != null) {
                                                                        // 17th lookup, into imageM2 — the ImageView field,
                                                                        // not the HorizontalScrollView imageM5.
                                                                        id = StringIds2.k3;
                                                                        ImageView imageView8 = ViewFinder.findChildViewById(view, id);
                                                                        if (imageView8 != null) {
                                                                            // 18th lookup, into imageN2.
                                                                            id = StringIds2.l3;
                                                                            ImageView imageView9 = ViewFinder.findChildViewById(view, id);
                                                                            if (imageView9 != null) {
                                                                                // 19th lookup, into imageO2.
                                                                                id = StringIds2.m3;
                                                                                ImageView imageView10 = ViewFinder.findChildViewById(view, id);
                                                                                if (imageView10 != null) {
                                                                                    // 20th lookup, into imageP2.
                                                                                    id = StringIds2.n3;
                                                                                    ImageView imageView11 = ViewFinder.findChildViewById(view, id);
                                                                                    if (imageView11 != null) {
                                                                                        // 21st lookup, into imageQ2.
                                                                                        id = StringIds2.o3;
                                                                                        ImageView imageView12 = ViewFinder.findChildViewById(view, id);
                                                                                        if (imageView12 != null) {
                                                                                            // 22nd lookup, into imageR2.
                                                                                            id = StringIds2.p3;
                                                                                            ImageView imageView13 = ViewFinder.findChildViewById(view, id);
                                                                                            if (imageView13 != null) {
                                                                                                // 23rd lookup, into imageS2.
                                                                                                id = StringIds2.q3;
                                                                                                ImageView imageView14 = ViewFinder.findChildViewById(view, id);
                                                                                                if (imageView14 != null) {
                                                                                                    // 24th lookup, into imageT2, an ImageView, whereas
                                                                                                    // imageT5 is a HorizontalScrollView.
                                                                                                    id = StringIds2.r3;
                                                                                                    ImageView imageView15 = ViewFinder.findChildViewById(view, id);
                                                                                                    if (imageView15 != null) {
                                                                                                        // 25th lookup, into imageU2.
                                                                                                        id = StringIds2.s3;
                                                                                                        ImageView imageView16 = ViewFinder.findChildViewById(view, id);
                                                                                                        if (imageView16 != null) {
                                                                                                            // 26th lookup, into imageV2.
                                                                                                            id = StringIds2.t3;
                                                                                                            ImageView imageView17 = ViewFinder.findChildViewById(view, id);
                                                                                                            if (imageView17 != null) {
                                                                                                                // 27th lookup, into imageW2.
                                                                                                                id = StringIds2.u3;
                                                                                                                ImageView imageView18 = ViewFinder.findChildViewById(view, id);
                                                                                                                if (imageView18 != null) {
                                                                                                                    // 28th lookup, into imageX2.
                                                                                                                    id = StringIds2.v3;
                                                                                                                    ImageView imageView19 = ViewFinder.findChildViewById(view, id);
                                                                                                                    if (imageView19 != null) {
                                                                                                                        // 29th lookup, into imageY2.
                                                                                                                        id = StringIds2.w3;
                                                                                                                        ImageView imageView20 = ViewFinder.findChildViewById(view, id);
                                                                                                                        if (imageView20 != null) {
                                                                                                                            // 30th lookup, into imageZ2.
                                                                                                                            id = StringIds2.x3;
                                                                                                                            ImageView imageView21 = ViewFinder.findChildViewById(view, id);
                                                                                                                            if (imageView21 != null) {
                                                                                                                                // 31st lookup, into imageA3; from here the
                                                                                                                                // StringIds2 member letter trails the field letter
                                                                                                                                // by two, e.g. this y3 feeds A3.
                                                                                                                                id = StringIds2.y3;
                                                                                                                                ImageView imageView22 = ViewFinder.findChildViewById(view, id);
                                                                                                                                if (imageView22 != null) {
                                                                                                                                    // 32nd lookup, into imageB3.
                                                                                                                                    id = StringIds2.z3;
                                                                                                                                    ImageView imageView23 = ViewFinder.findChildViewById(view, id);
                                                                                                                                    if (imageView23 != null) {
                                                                                                                                        // Worked case: StringIds2.A3, the 33rd lookup, feeds
                                                                                                                                        // imageC3. If it returns null, the message names the
                                                                                                                                        // resource for StringIds2.A3, so a maintainer who
                                                                                                                                        // searches the fields for A3 lands on the wrong
                                                                                                                                        // view; count positions instead.
                                                                                                                                        id = StringIds2.A3;
                                                                                                                                        ImageView imageView24 = ViewFinder.findChildViewById(view, id);
                                                                                                                                        if (imageView24 != null) {
                                                                                                                                            // 34th lookup, into imageD3.
                                                                                                                                            id = StringIds2.B3;
                                                                                                                                            ImageView imageView25 = ViewFinder.findChildViewById(view, id);
                                                                                                                                            if (imageView25 != null) {
                                                                                                                                                // 35th lookup, into imageE3.
                                                                                                                                                id = StringIds2.C3;
                                                                                                                                                ImageView imageView26 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                if (imageView26 != null) {
                                                                                                                                                    // 36th lookup, into imageF3.
                                                                                                                                                    id = StringIds2.D3;
                                                                                                                                                    ImageView imageView27 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                    if (imageView27 != null) {
                                                                                                                                                        // 37th lookup, into imageG3.
                                                                                                                                                        id = StringIds2.E3;
                                                                                                                                                        ImageView imageView28 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                        if (imageView28 != null) {
                                                                                                                                                            // 38th lookup, into imageH3.
                                                                                                                                                            id = StringIds2.F3;
                                                                                                                                                            ImageView imageView29 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                            if (imageView29 != null) {
                                                                                                                                                                // 39th lookup, into imageI3.
                                                                                                                                                                id = StringIds2.G3;
                                                                                                                                                                ImageView imageView30 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                if (imageView30 != null) {
                                                                                                                                                                    // 40th lookup, into imageJ3.
                                                                                                                                                                    id = StringIds2.H3;
                                                                                                                                                                    ImageView imageView31 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                    if (imageView31 != null) {
                                                                                                                                                                        // 41st lookup, into imageK3.
                                                                                                                                                                        id = StringIds2.I3;
                                                                                                                                                                        ImageView imageView32 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                        if (imageView32 != null) {
                                                                                                                                                                            // 42nd lookup, into imageL3.
                                                                                                                                                                            id = StringIds2.J3;
                                                                                                                                                                            ImageView imageView33 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                            if (imageView33 != null) {
                                                                                                                                                                                // 43rd lookup, into imageM3.
                                                                                                                                                                                id = StringIds2.K3;
                                                                                                                                                                                ImageView imageView34 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                if (imageView34 != null) {
                                                                                                                                                                                    // 44th lookup, into imageN3.
                                                                                                                                                                                    id = StringIds2.L3;
                                                                                                                                                                                    ImageView imageView35 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                    if (imageView35 != null) {
                                                                                                                                                                                        // 45th lookup, into imageO3.
                                                                                                                                                                                        id = StringIds2.M3;
                                                                                                                                                                                        ImageView imageView36 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                        if (imageView36 != null) {
                                                                                                                                                                                            // 46th lookup, into imageP3.
                                                                                                                                                                                            id = StringIds2.N3;
                                                                                                                                                                                            ImageView imageView37 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                            if (imageView37 != null) {
                                                                                                                                                                                                // 47th lookup, into imageQ3.
                                                                                                                                                                                                id = StringIds2.O3;
                                                                                                                                                                                                ImageView imageView38 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                if (imageView38 != null) {
                                                                                                                                                                                                    // 48th lookup, into imageR3.
                                                                                                                                                                                                    id = StringIds2.P3;
                                                                                                                                                                                                    ImageView imageView39 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                    if (imageView39 != null) {
                                                                                                                                                                                                        // 49th lookup, into imageS3.
                                                                                                                                                                                                        id = StringIds2.Q3;
                                                                                                                                                                                                        ImageView imageView40 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                        if (imageView40 != null) {
                                                                                                                                                                                                            // 50th lookup, into imageT3; reaching this check
                                                                                                                                                                                                            // means 49 views have already been found.
                                                                                                                                                                                                            id = StringIds2.R3;
                                                                                                                                                                                                            ImageView imageView41 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                            if (imageView41 != null) {
                                                                                                                                                                                                                // 51st lookup, into imageU3.
                                                                                                                                                                                                                id = StringIds2.S3;
                                                                                                                                                                                                                ImageView imageView42 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                if (imageView42 != null) {
                                                                                                                                                                                                                    // 52nd lookup, into imageV3.
                                                                                                                                                                                                                    id = StringIds2.T3;
                                                                                                                                                                                                                    ImageView imageView43 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                    if (imageView43 != null) {
                                                                                                                                                                                                                        // 53rd lookup, into imageW3.
                                                                                                                                                                                                                        id = StringIds2.U3;
                                                                                                                                                                                                                        ImageView imageView44 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                        if (imageView44 != null) {
                                                                                                                                                                                                                            // 54th lookup, into imageX3.
                                                                                                                                                                                                                            id = StringIds2.V3;
                                                                                                                                                                                                                            ImageView imageView45 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                            if (imageView45 != null) {
                                                                                                                                                                                                                                // 55th lookup, into imageY3.
                                                                                                                                                                                                                                id = StringIds2.W3;
                                                                                                                                                                                                                                ImageView imageView46 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                if (imageView46 != null) {
                                                                                                                                                                                                                                    // 56th lookup, into imageZ3.
                                                                                                                                                                                                                                    id = StringIds2.X3;
                                                                                                                                                                                                                                    ImageView imageView47 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (imageView47 != null) {
                                                                                                                                                                                                                                        // 57th lookup, into imageA4; Y3 here still belongs
                                                                                                                                                                                                                                        // to the suffix-3 members even though the field has
                                                                                                                                                                                                                                        // suffix 4.
                                                                                                                                                                                                                                        id = StringIds2.Y3;
                                                                                                                                                                                                                                        ImageView imageView48 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (imageView48 != null) {
                                                                                                                                                                                                                                            // 58th lookup, into imageB4.
                                                                                                                                                                                                                                            id = StringIds2.Z3;
                                                                                                                                                                                                                                            ImageView imageView49 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                            if (imageView49 != null) {
                                                                                                                                                                                                                                                // 59th lookup, into imageC4; the lower-case suffix-4
                                                                                                                                                                                                                                                // members a4 through x4 run to the 82nd lookup.
                                                                                                                                                                                                                                                id = StringIds2.a4;
                                                                                                                                                                                                                                                ImageView imageView50 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                if (imageView50 != null) {
                                                                                                                                                                                                                                                    // 60th lookup, into imageD4.
                                                                                                                                                                                                                                                    id = StringIds2.b4;
                                                                                                                                                                                                                                                    ImageView imageView51 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                    if (imageView51 != null) {
                                                                                                                                                                                                                                                        // 61st lookup, into imageE4.
                                                                                                                                                                                                                                                        id = StringIds2.c4;
                                                                                                                                                                                                                                                        ImageView imageView52 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                        if (imageView52 != null) {
                                                                                                                                                                                                                                                            // 62nd lookup, into imageF4.
                                                                                                                                                                                                                                                            id = StringIds2.d4;
                                                                                                                                                                                                                                                            ImageView imageView53 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                            if (imageView53 != null) {
                                                                                                                                                                                                                                                                // 63rd lookup, into imageG4.
                                                                                                                                                                                                                                                                id = StringIds2.e4;
                                                                                                                                                                                                                                                                ImageView imageView54 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                if (imageView54 != null) {
                                                                                                                                                                                                                                                                    // 64th lookup, into imageH4.
                                                                                                                                                                                                                                                                    id = StringIds2.f4;
                                                                                                                                                                                                                                                                    ImageView imageView55 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                    if (imageView55 != null) {
                                                                                                                                                                                                                                                                        // 65th lookup, into imageI4.
                                                                                                                                                                                                                                                                        id = StringIds2.g4;
                                                                                                                                                                                                                                                                        ImageView imageView56 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                        if (imageView56 != null) {
                                                                                                                                                                                                                                                                            // 66th lookup, into imageJ4.
                                                                                                                                                                                                                                                                            id = StringIds2.h4;
                                                                                                                                                                                                                                                                            ImageView imageView57 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                            if (imageView57 != null) {
                                                                                                                                                                                                                                                                                // 67th lookup, into imageK4.
                                                                                                                                                                                                                                                                                id = StringIds2.i4;
                                                                                                                                                                                                                                                                                ImageView imageView58 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                if (imageView58 != null) {
                                                                                                                                                                                                                                                                                    // 68th lookup, into imageL4.
                                                                                                                                                                                                                                                                                    id = StringIds2.j4;
                                                                                                                                                                                                                                                                                    ImageView imageView59 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                    if (imageView59 != null) {
                                                                                                                                                                                                                                                                                        // 69th lookup, into imageM4.
                                                                                                                                                                                                                                                                                        id = StringIds2.k4;
                                                                                                                                                                                                                                                                                        ImageView imageView60 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                        if (imageView60 != null) {
                                                                                                                                                                                                                                                                                            // 70th lookup, into imageN4.
                                                                                                                                                                                                                                                                                            id = StringIds2.l4;
                                                                                                                                                                                                                                                                                            ImageView imageView61 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                            if (imageView61 != null) {
                                                                                                                                                                                                                                                                                                // 71st lookup, into imageO4.
                                                                                                                                                                                                                                                                                                id = StringIds2.m4;
                                                                                                                                                                                                                                                                                                ImageView imageView62 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                if (imageView62 != null) {
                                                                                                                                                                                                                                                                                                    // 72nd lookup, into imageP4.
                                                                                                                                                                                                                                                                                                    id = StringIds2.n4;
                                                                                                                                                                                                                                                                                                    ImageView imageView63 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                    if (imageView63 != null) {
                                                                                                                                                                                                                                                                                                        // 73rd lookup, into imageQ4.
                                                                                                                                                                                                                                                                                                        id = StringIds2.o4;
                                                                                                                                                                                                                                                                                                        ImageView imageView64 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                        if (imageView64 != null) {
                                                                                                                                                                                                                                                                                                            // 74th lookup, into imageR4.
                                                                                                                                                                                                                                                                                                            id = StringIds2.p4;
                                                                                                                                                                                                                                                                                                            ImageView imageView65 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                            if (imageView65 != null) {
                                                                                                                                                                                                                                                                                                                // 75th lookup, into imageS4.
                                                                                                                                                                                                                                                                                                                id = StringIds2.q4;
                                                                                                                                                                                                                                                                                                                ImageView imageView66 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                if (imageView66 != null) {
                                                                                                                                                                                                                                                                                                                    // 76th lookup, into imageT4.
                                                                                                                                                                                                                                                                                                                    id = StringIds2.r4;
                                                                                                                                                                                                                                                                                                                    ImageView imageView67 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                    if (imageView67 != null) {
                                                                                                                                                                                                                                                                                                                        // 77th lookup, into imageU4.
                                                                                                                                                                                                                                                                                                                        id = StringIds2.s4;
                                                                                                                                                                                                                                                                                                                        ImageView imageView68 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                        if (imageView68 != null) {
                                                                                                                                                                                                                                                                                                                            // 78th lookup, into imageV4.
                                                                                                                                                                                                                                                                                                                            id = StringIds2.t4;
                                                                                                                                                                                                                                                                                                                            ImageView imageView69 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                            if (imageView69 != null) {
                                                                                                                                                                                                                                                                                                                                // 79th lookup, into imageW4.
                                                                                                                                                                                                                                                                                                                                id = StringIds2.u4;
                                                                                                                                                                                                                                                                                                                                ImageView imageView70 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                if (imageView70 != null) {
                                                                                                                                                                                                                                                                                                                                    // 80th lookup, into imageX4.
                                                                                                                                                                                                                                                                                                                                    id = StringIds2.v4;
                                                                                                                                                                                                                                                                                                                                    ImageView imageView71 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                    if (imageView71 != null) {
                                                                                                                                                                                                                                                                                                                                        // 81st lookup, into imageY4.
                                                                                                                                                                                                                                                                                                                                        id = StringIds2.w4;
                                                                                                                                                                                                                                                                                                                                        ImageView imageView72 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                        if (imageView72 != null) {
                                                                                                                                                                                                                                                                                                                                            // 82nd lookup, into imageZ4.
                                                                                                                                                                                                                                                                                                                                            id = StringIds2.x4;
                                                                                                                                                                                                                                                                                                                                            ImageView imageView73 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                            if (imageView73 != null) {
                                                                                                                                                                                                                                                                                                                                                // 83rd lookup, into imageA5.
                                                                                                                                                                                                                                                                                                                                                id = StringIds2.y4;
                                                                                                                                                                                                                                                                                                                                                ImageView imageView74 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                if (imageView74 != null) {
                                                                                                                                                                                                                                                                                                                                                    // 84th lookup, into imageB5.
                                                                                                                                                                                                                                                                                                                                                    id = StringIds2.z4;
                                                                                                                                                                                                                                                                                                                                                    ImageView imageView75 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                    if (imageView75 != null) {
                                                                                                                                                                                                                                                                                                                                                        // 85th lookup; StringIds2.A4 feeds imageC5, two
                                                                                                                                                                                                                                                                                                                                                        // positions after the fields whose names end in A5.
                                                                                                                                                                                                                                                                                                                                                        id = StringIds2.A4;
                                                                                                                                                                                                                                                                                                                                                        ImageView imageView76 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                        if (imageView76 != null) {
                                                                                                                                                                                                                                                                                                                                                            // 86th lookup, into imageD5.
                                                                                                                                                                                                                                                                                                                                                            id = StringIds2.B4;
                                                                                                                                                                                                                                                                                                                                                            ImageView imageView77 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                            if (imageView77 != null) {
                                                                                                                                                                                                                                                                                                                                                                // 87th lookup, into imageE5.
                                                                                                                                                                                                                                                                                                                                                                id = StringIds2.C4;
                                                                                                                                                                                                                                                                                                                                                                ImageView imageView78 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                if (imageView78 != null) {
                                                                                                                                                                                                                                                                                                                                                                    // 88th lookup, into imageF5.
                                                                                                                                                                                                                                                                                                                                                                    id = StringIds2.D4;
                                                                                                                                                                                                                                                                                                                                                                    ImageView imageView79 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                    if (imageView79 != null) {
                                                                                                                                                                                                                                                                                                                                                                        // 89th lookup, into imageG5.
                                                                                                                                                                                                                                                                                                                                                                        id = StringIds2.E4;
                                                                                                                                                                                                                                                                                                                                                                        ImageView imageView80 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                        if (imageView80 != null) {
                                                                                                                                                                                                                                                                                                                                                                            // 90th lookup, into imageH5.
                                                                                                                                                                                                                                                                                                                                                                            id = StringIds2.F4;
                                                                                                                                                                                                                                                                                                                                                                            ImageView imageView81 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                            if (imageView81 != null) {
                                                                                                                                                                                                                                                                                                                                                                                // 91st lookup, into imageI5.
                                                                                                                                                                                                                                                                                                                                                                                id = StringIds2.G4;
                                                                                                                                                                                                                                                                                                                                                                                ImageView imageView82 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                if (imageView82 != null) {
                                                                                                                                                                                                                                                                                                                                                                                    // 92nd lookup, into imageJ5.
                                                                                                                                                                                                                                                                                                                                                                                    id = StringIds2.H4;
                                                                                                                                                                                                                                                                                                                                                                                    ImageView imageView83 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                    if (imageView83 != null) {
                                                                                                                                                                                                                                                                                                                                                                                        // 93rd and last ImageView lookup, into imageK5.
                                                                                                                                                                                                                                                                                                                                                                                        id = StringIds2.I4;
                                                                                                                                                                                                                                                                                                                                                                                        ImageView imageView84 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                        if (imageView84 != null) {
                                                                                                                                                                                                                                                                                                                                                                                            // The local type switches to HorizontalScrollView;
                                                                                                                                                                                                                                                                                                                                                                                            // this 94th lookup feeds imageM5, whose name
                                                                                                                                                                                                                                                                                                                                                                                            // suggests an image but whose type is the scroll
                                                                                                                                                                                                                                                                                                                                                                                            // view.
                                                                                                                                                                                                                                                                                                                                                                                            id = StringIds2.J4;
                                                                                                                                                                                                                                                                                                                                                                                            HorizontalScrollView horizontalScrollView = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                            if (horizontalScrollView != null) {
                                                                                                                                                                                                                                                                                                                                                                                                // 95th lookup, into imageN5, also a
                                                                                                                                                                                                                                                                                                                                                                                                // HorizontalScrollView.
                                                                                                                                                                                                                                                                                                                                                                                                id = StringIds2.K4;
                                                                                                                                                                                                                                                                                                                                                                                                HorizontalScrollView horizontalScrollView2 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                if (horizontalScrollView2 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                    // 96th lookup, into imageO5.
                                                                                                                                                                                                                                                                                                                                                                                                    id = StringIds2.L4;
                                                                                                                                                                                                                                                                                                                                                                                                    HorizontalScrollView horizontalScrollView3 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                    if (horizontalScrollView3 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                        // 97th lookup, into bindPressTool.
                                                                                                                                                                                                                                                                                                                                                                                                        id = StringIds2.M4;
                                                                                                                                                                                                                                                                                                                                                                                                        HorizontalScrollView horizontalScrollView4 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                        if (horizontalScrollView4 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                            // 98th lookup, into bindSpellFormatting.
                                                                                                                                                                                                                                                                                                                                                                                                            id = StringIds2.N4;
                                                                                                                                                                                                                                                                                                                                                                                                            HorizontalScrollView horizontalScrollView5 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                            if (horizontalScrollView5 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                // 99th lookup, into bindSpellTool.
                                                                                                                                                                                                                                                                                                                                                                                                                id = StringIds2.O4;
                                                                                                                                                                                                                                                                                                                                                                                                                HorizontalScrollView horizontalScrollView6 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                if (horizontalScrollView6 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                    // 100th lookup, into imageT5, a scroll view placed
                                                                                                                                                                                                                                                                                                                                                                                                                    // between two fields named bind....
                                                                                                                                                                                                                                                                                                                                                                                                                    id = StringIds2.P4;
                                                                                                                                                                                                                                                                                                                                                                                                                    HorizontalScrollView horizontalScrollView7 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                    if (horizontalScrollView7 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                        // 101st lookup, into bindTextMarking, the last
                                                                                                                                                                                                                                                                                                                                                                                                                        // scroll view; the member used next jumps to m5.
                                                                                                                                                                                                                                                                                                                                                                                                                        id = StringIds2.Q4;
                                                                                                                                                                                                                                                                                                                                                                                                                        HorizontalScrollView horizontalScrollView8 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                        if (horizontalScrollView8 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                            // 102nd lookup, with a TextView local, into
                                                                                                                                                                                                                                                                                                                                                                                                                            // message_formatter.
                                                                                                                                                                                                                                                                                                                                                                                                                            id = StringIds2.m5;
                                                                                                                                                                                                                                                                                                                                                                                                                            TextView textView = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                            if (textView != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                // 103rd lookup, with a SeekBar local, into
                                                                                                                                                                                                                                                                                                                                                                                                                                // mixingAudioVolume.
                                                                                                                                                                                                                                                                                                                                                                                                                                id = StringIds2.w5;
                                                                                                                                                                                                                                                                                                                                                                                                                                SeekBar seekBar = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                if (seekBar != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                    // 104th and last lookup, into linearlayoutA6; a new
                                                                                                                                                                                                                                                                                                                                                                                                                                    // required view is added by nesting another level
                                                                                                                                                                                                                                                                                                                                                                                                                                    // like this one and adding a matching constructor
                                                                                                                                                                                                                                                                                                                                                                                                                                    // parameter and field, and where it goes in the
                                                                                                                                                                                                                                                                                                                                                                                                                                    // chain only changes which missing view is reported
                                                                                                                                                                                                                                                                                                                                                                                                                                    // first.
                                                                                                                                                                                                                                                                                                                                                                                                                                    id = StringIds2.z5;
                                                                                                                                                                                                                                                                                                                                                                                                                                    LinearLayout linearLayout10 = ViewFinder.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                    if (linearLayout10 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                        // Reached only when all 104 lookups returned
                                                                                                                                                                                                                                                                                                                                                                                                                                        // non-null, so no field is left unset. The cast of
                                                                                                                                                                                                                                                                                                                                                                                                                                        // the root to RelativeLayout runs only here, after
                                                                                                                                                                                                                                                                                                                                                                                                                                        // every lookup, and throws ClassCastException if the
                                                                                                                                                                                                                                                                                                                                                                                                                                        // root is some other View type; the arguments follow
                                                                                                                                                                                                                                                                                                                                                                                                                                        // the constructor's parameter order one for one.
                                                                                                                                                                                                                                                                                                                                                                                                                                        return new LayoutBinding((RelativeLayout) view, imageView2, imageView3, imageView4, imageView5, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, relativeLayout2, relativeLayout3, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18, imageView19, imageView20, imageView21, imageView22, imageView23, imageView24, imageView25, imageView26, imageView27, imageView28, imageView29, imageView30, imageView31, imageView32, imageView33, imageView34, imageView35, imageView36, imageView37, imageView38, imageView39, imageView40, imageView41, imageView42, imageView43, imageView44, imageView45, imageView46, imageView47, imageView48, imageView49, imageView50, imageView51, imageView52, imageView53, imageView54, imageView55, imageView56, imageView57, imageView58, imageView59, imageView60, imageView61, imageView62, imageView63, imageView64, imageView65, imageView66, imageView67, imageView68, imageView69, imageView70, imageView71, imageView72, imageView73, imageView74, imageView75, imageView76, imageView77, imageView78, imageView79, imageView80, imageView81, imageView82, imageView83, imageView84, horizontalScrollView, horizontalScrollView2, horizontalScrollView3, horizontalScrollView4, horizontalScrollView5, horizontalScrollView6, horizontalScrollView7, horizontalScrollView8, textView, seekBar, linearLayout10);
                                                                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling through from whichever check failed first; id holds the value
        // assigned just before that lookup. Resources.getResourceName turns it into a
        // package:type/entry name, and if the value is not a known resource it throws
        // Resources.NotFoundException, which then surfaces instead of this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
