/*
 * Declares one int constant per color resource in the ui colors package, and each constant is an
 * Android resource id, not a color value. Every id has the form 0xPPTTEEEE: package byte 0x7f,
 * type byte 0x06 on every entry here, and a 16-bit entry index. Indexes run from 0x03c5 to 0x045a
 * with no gaps, one per constant, in alphabetical order of the names. Code gets the actual color
 * by passing one of these ids to the platform resource lookup, which returns the color int.
 */
package mozilla.components.ui.colors;

/**
 * The class holds only constant fields. Each is a static final int set from a literal, so javac
 * copies the value into every class that reads it, and a changed id reaches callers only after
 * they are recompiled. Type byte 0x06 differs from the 0x14 of the string classes and the 0x08 of
 * the drawable class, so a color id can never equal an id from those classes. Passing one of these
 * ids where a color int is expected draws whatever color that number encodes, not the named color.
 */
public final class R$color {
  /**
   * Lowest index, 0x03c5. The trailing decimal is the same number: 0x7f060000 is 2131099648, and
   * adding 0x03c5 (965) gives 2131100613. The compiler ignores the comment, so nothing checks that
   * it matches the literal.
   */
  public static final int photonBlack = 0x7f0603c5; // 2131100613
  public static final int photonBlue05 = 0x7f0603c6; // 2131100614
  public static final int photonBlue10 = 0x7f0603c7; // 2131100615
  public static final int photonBlue20 = 0x7f0603c8; // 2131100616
  public static final int photonBlue30 = 0x7f0603c9; // 2131100617
  public static final int photonBlue40 = 0x7f0603ca; // 2131100618
  public static final int photonBlue50 = 0x7f0603cb; // 2131100619
  public static final int photonBlue60 = 0x7f0603cc; // 2131100620
  public static final int photonBlue70 = 0x7f0603cd; // 2131100621
  public static final int photonBlue80 = 0x7f0603ce; // 2131100622
  public static final int photonBlue90 = 0x7f0603cf; // 2131100623
  public static final int photonDarkGrey05 = 0x7f0603d0; // 2131100624
  /**
   * Names sort as strings, not as numbers with suffixes. 05 precedes 05A45, which precedes 10, so
   * photonDarkGrey05A45 takes index 0x03d1, between photonDarkGrey05 and photonDarkGrey10.
   */
  public static final int photonDarkGrey05A45 = 0x7f0603d1; // 2131100625
  public static final int photonDarkGrey10 = 0x7f0603d2; // 2131100626
  public static final int photonDarkGrey20 = 0x7f0603d3; // 2131100627
  public static final int photonDarkGrey30 = 0x7f0603d4; // 2131100628
  public static final int photonDarkGrey30A95 = 0x7f0603d5; // 2131100629
  public static final int photonDarkGrey30A96 = 0x7f0603d6; // 2131100630
  public static final int photonDarkGrey40 = 0x7f0603d7; // 2131100631
  public static final int photonDarkGrey50 = 0x7f0603d8; // 2131100632
  public static final int photonDarkGrey60 = 0x7f0603d9; // 2131100633
  public static final int photonDarkGrey70 = 0x7f0603da; // 2131100634
  public static final int photonDarkGrey80 = 0x7f0603db; // 2131100635
  public static final int photonDarkGrey90 = 0x7f0603dc; // 2131100636
  public static final int photonDarkGrey90A40 = 0x7f0603dd; // 2131100637
  public static final int photonDarkGrey90A60 = 0x7f0603de; // 2131100638
  public static final int photonDarkGrey90A95 = 0x7f0603df; // 2131100639
  public static final int photonDarkGrey90A96 = 0x7f0603e0; // 2131100640
  /**
   * Each index is the previous one plus one, so a constant's position gives its id. photonGreen05
   * is the 29th constant, so its index is 0x03c5 + 28 = 0x03e1, the value shown.
   */
  public static final int photonGreen05 = 0x7f0603e1; // 2131100641
  public static final int photonGreen10 = 0x7f0603e2; // 2131100642
  public static final int photonGreen20 = 0x7f0603e3; // 2131100643
  public static final int photonGreen30 = 0x7f0603e4; // 2131100644
  public static final int photonGreen40 = 0x7f0603e5; // 2131100645
  public static final int photonGreen50 = 0x7f0603e6; // 2131100646
  public static final int photonGreen60 = 0x7f0603e7; // 2131100647
  public static final int photonGreen70 = 0x7f0603e8; // 2131100648
  public static final int photonGreen80 = 0x7f0603e9; // 2131100649
  public static final int photonGreen90 = 0x7f0603ea; // 2131100650
  public static final int photonGrey10 = 0x7f0603eb; // 2131100651
  public static final int photonGrey20 = 0x7f0603ec; // 2131100652
  public static final int photonGrey30 = 0x7f0603ed; // 2131100653
  public static final int photonGrey40 = 0x7f0603ee; // 2131100654
  public static final int photonGrey50 = 0x7f0603ef; // 2131100655
  public static final int photonGrey60 = 0x7f0603f0; // 2131100656
  public static final int photonGrey70 = 0x7f0603f1; // 2131100657
  public static final int photonGrey80 = 0x7f0603f2; // 2131100658
  public static final int photonGrey90 = 0x7f0603f3; // 2131100659
  public static final int photonInk05 = 0x7f0603f4; // 2131100660
  public static final int photonInk10 = 0x7f0603f5; // 2131100661
  public static final int photonInk20 = 0x7f0603f6; // 2131100662
  public static final int photonInk20A48 = 0x7f0603f7; // 2131100663
  public static final int photonInk30 = 0x7f0603f8; // 2131100664
  public static final int photonInk40 = 0x7f0603f9; // 2131100665
  public static final int photonInk50 = 0x7f0603fa; // 2131100666
  public static final int photonInk60 = 0x7f0603fb; // 2131100667
  public static final int photonInk70 = 0x7f0603fc; // 2131100668
  public static final int photonInk80 = 0x7f0603fd; // 2131100669
  public static final int photonInk80A96 = 0x7f0603fe; // 2131100670
  public static final int photonInk90 = 0x7f0603ff; // 2131100671
  /**
   * Here the low byte wraps: 0x03ff plus one carries into 0x0400. The carry stays inside the
   * 16-bit entry field, so the type byte 0x06 and the package byte 0x7f are unchanged.
   */
  public static final int photonLightGrey05 = 0x7f060400; // 2131100672
  public static final int photonLightGrey05A40 = 0x7f060401; // 2131100673
  public static final int photonLightGrey05A60 = 0x7f060402; // 2131100674
  public static final int photonLightGrey10 = 0x7f060403; // 2131100675
  public static final int photonLightGrey20 = 0x7f060404; // 2131100676
  public static final int photonLightGrey30 = 0x7f060405; // 2131100677
  public static final int photonLightGrey40 = 0x7f060406; // 2131100678
  public static final int photonLightGrey50 = 0x7f060407; // 2131100679
  public static final int photonLightGrey60 = 0x7f060408; // 2131100680
  public static final int photonLightGrey70 = 0x7f060409; // 2131100681
  public static final int photonLightGrey80 = 0x7f06040a; // 2131100682
  public static final int photonLightGrey90 = 0x7f06040b; // 2131100683
  /**
   * Hue groups differ in size. Magenta starts at 50 and has five entries, while Orange runs from
   * 05 to 90 with ten. A group's offset therefore cannot be computed from a fixed stride per hue;
   * only the running count of constants before it gives the index.
   */
  public static final int photonMagenta50 = 0x7f06040c; // 2131100684
  public static final int photonMagenta60 = 0x7f06040d; // 2131100685
  public static final int photonMagenta70 = 0x7f06040e; // 2131100686
  public static final int photonMagenta80 = 0x7f06040f; // 2131100687
  public static final int photonMagenta90 = 0x7f060410; // 2131100688
  public static final int photonOrange05 = 0x7f060411; // 2131100689
  public static final int photonOrange10 = 0x7f060412; // 2131100690
  public static final int photonOrange20 = 0x7f060413; // 2131100691
  public static final int photonOrange30 = 0x7f060414; // 2131100692
  public static final int photonOrange40 = 0x7f060415; // 2131100693
  public static final int photonOrange50 = 0x7f060416; // 2131100694
  public static final int photonOrange60 = 0x7f060417; // 2131100695
  public static final int photonOrange70 = 0x7f060418; // 2131100696
  public static final int photonOrange80 = 0x7f060419; // 2131100697
  public static final int photonOrange90 = 0x7f06041a; // 2131100698
  public static final int photonPink05 = 0x7f06041b; // 2131100699
  public static final int photonPink10 = 0x7f06041c; // 2131100700
  public static final int photonPink20 = 0x7f06041d; // 2131100701
  public static final int photonPink30 = 0x7f06041e; // 2131100702
  public static final int photonPink40 = 0x7f06041f; // 2131100703
  public static final int photonPink50 = 0x7f060420; // 2131100704
  public static final int photonPink60 = 0x7f060421; // 2131100705
  public static final int photonPink70 = 0x7f060422; // 2131100706
  public static final int photonPink80 = 0x7f060423; // 2131100707
  public static final int photonPink90 = 0x7f060424; // 2131100708
  public static final int photonPurple05 = 0x7f060425; // 2131100709
  public static final int photonPurple10 = 0x7f060426; // 2131100710
  public static final int photonPurple20 = 0x7f060427; // 2131100711
  public static final int photonPurple30 = 0x7f060428; // 2131100712
  public static final int photonPurple40 = 0x7f060429; // 2131100713
  public static final int photonPurple50 = 0x7f06042a; // 2131100714
  public static final int photonPurple60 = 0x7f06042b; // 2131100715
  public static final int photonPurple70 = 0x7f06042c; // 2131100716
  public static final int photonPurple80 = 0x7f06042d; // 2131100717
  public static final int photonPurple90 = 0x7f06042e; // 2131100718
  public static final int photonRed05 = 0x7f06042f; // 2131100719
  public static final int photonRed10 = 0x7f060430; // 2131100720
  public static final int photonRed20 = 0x7f060431; // 2131100721
  public static final int photonRed30 = 0x7f060432; // 2131100722
  public static final int photonRed40 = 0x7f060433; // 2131100723
  public static final int photonRed50 = 0x7f060434; // 2131100724
  public static final int photonRed60 = 0x7f060435; // 2131100725
  public static final int photonRed70 = 0x7f060436; // 2131100726
  public static final int photonRed80 = 0x7f060437; // 2131100727
  public static final int photonRed90 = 0x7f060438; // 2131100728
  public static final int photonTeal50 = 0x7f060439; // 2131100729
  public static final int photonTeal60 = 0x7f06043a; // 2131100730
  public static final int photonTeal70 = 0x7f06043b; // 2131100731
  public static final int photonTeal80 = 0x7f06043c; // 2131100732
  public static final int photonTeal90 = 0x7f06043d; // 2131100733
  /**
   * Violet has the most suffixed names, eight of its eighteen entries. They stay in string order,
   * so photonViolet40A12 and photonViolet40A30 fall between photonViolet40 and photonViolet50, at
   * 0x0444 and 0x0445.
   */
  public static final int photonViolet05 = 0x7f06043e; // 2131100734
  public static final int photonViolet10 = 0x7f06043f; // 2131100735
  public static final int photonViolet20 = 0x7f060440; // 2131100736
  public static final int photonViolet20A60 = 0x7f060441; // 2131100737
  public static final int photonViolet30 = 0x7f060442; // 2131100738
  public static final int photonViolet40 = 0x7f060443; // 2131100739
  public static final int photonViolet40A12 = 0x7f060444; // 2131100740
  public static final int photonViolet40A30 = 0x7f060445; // 2131100741
  public static final int photonViolet50 = 0x7f060446; // 2131100742
  public static final int photonViolet50A32 = 0x7f060447; // 2131100743
  public static final int photonViolet50A48 = 0x7f060448; // 2131100744
  public static final int photonViolet60 = 0x7f060449; // 2131100745
  public static final int photonViolet70 = 0x7f06044a; // 2131100746
  public static final int photonViolet70A12 = 0x7f06044b; // 2131100747
  public static final int photonViolet70A80 = 0x7f06044c; // 2131100748
  public static final int photonViolet80 = 0x7f06044d; // 2131100749
  public static final int photonViolet90 = 0x7f06044e; // 2131100750
  public static final int photonViolet90A20 = 0x7f06044f; // 2131100751
  /**
   * photonWhite has no numeric step and sorts by its full name. It lands between the violet and
   * yellow groups at index 0x0450, decimal 2131100752.
   */
  public static final int photonWhite = 0x7f060450; // 2131100752
  public static final int photonYellow05 = 0x7f060451; // 2131100753
  public static final int photonYellow10 = 0x7f060452; // 2131100754
  public static final int photonYellow20 = 0x7f060453; // 2131100755
  public static final int photonYellow30 = 0x7f060454; // 2131100756
  public static final int photonYellow40 = 0x7f060455; // 2131100757
  public static final int photonYellow50 = 0x7f060456; // 2131100758
  public static final int photonYellow60 = 0x7f060457; // 2131100759
  public static final int photonYellow70 = 0x7f060458; // 2131100760
  public static final int photonYellow80 = 0x7f060459; // 2131100761
  /**
   * Highest index, 0x045a, decimal 2131100762. 0x045a minus 0x03c5 is 149, so with no gaps the
   * class declares 150 ids.
   */
  public static final int photonYellow90 = 0x7f06045a; // 2131100762
}
