/*
 * Shows a price-explanation bottom dialog for a product detail page. The dialog is created and
 * titled on the first click and stored on the activity through its static accessors, so later
 * clicks reuse it. Each click then picks help text by the good's type and passes it on with the
 * balance flag and the type. It then attaches a PriceInfoDialogClickListener and shows the dialog.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.weight.BottomWebDialog;

public class GoodDetailPriceInfoListener
        implements android.view.View.OnClickListener {
  public final NewGoodDetailActivity activity;

  public GoodDetailPriceInfoListener(NewGoodDetailActivity paramNewGoodDetailActivity) {
    activity = paramNewGoodDetailActivity;
  }

  @Override
  public void onClick(View paramView) {
    // Creation, titling and showBottomWebDialog happen only while no dialog is stored; every later
    // getBottomWebDialog call here relies on one being set by now.
    if (NewGoodDetailActivity.getBottomWebDialog(activity) == null) {
      NewGoodDetailActivity.setBottomWebDialog(activity, new BottomWebDialog(activity));
      NewGoodDetailActivity.getBottomWebDialog(activity).setTitle("价格说明");
      activity.showBottomWebDialog(NewGoodDetailActivity.getBottomWebDialog(activity));
    }
    // price explanation text, adapted to the platform the good comes from
    String content = "1、通过乐享购前往淘宝购买商品后，返回本平台可查看自购补贴，确认收货后补贴到账可提现<br/>2、通过乐享购分享商品给好友，好友通过分享页面/分享链接下单后，返回本平台可查看分享赚的分享收益，好友确认收货后收益可到账提现<br/>3、价格说明<br/>1)、折扣值=（淘宝在售价-可用优惠券-乐享购预估补贴）/淘宝在售价；<br/>2)、淘宝在售价：指商品在淘宝平台的售价，并非原价或商品实际成交价。因用户可能使用红包、购物券、购物津贴、店铺红包等用户权益，会影响商品实际成交价；<br/>3)、乐享购补贴/分享收益：因订单退换货等可致实际补贴与预估存在差异，顾折扣值亦为预估；<br/>4)、预估到手价=（淘宝在售价-可用优惠券-乐享购预估补贴），补贴金额按券后实际支付金额计算。";
    // Two types reuse the default text, with every occurrence of the default platform name,
    // formulas included, replaced by their own. Two other types get their own text, and any other
    // type keeps the default.
    if (NewGoodDetailActivity.getGoodType(activity) == NewGoodDetailActivity.GoodType.PinDuoDuoGood)
    {
      content = "1、通过乐享购前往淘宝购买商品后，返回本平台可查看自购补贴，确认收货后补贴到账可提现<br/>2、通过乐享购分享商品给好友，好友通过分享页面/分享链接下单后，返回本平台可查看分享赚的分享收益，好友确认收货后收益可到账提现<br/>3、价格说明<br/>1)、折扣值=（淘宝在售价-可用优惠券-乐享购预估补贴）/淘宝在售价；<br/>2)、淘宝在售价：指商品在淘宝平台的售价，并非原价或商品实际成交价。因用户可能使用红包、购物券、购物津贴、店铺红包等用户权益，会影响商品实际成交价；<br/>3)、乐享购补贴/分享收益：因订单退换货等可致实际补贴与预估存在差异，顾折扣值亦为预估；<br/>4)、预估到手价=（淘宝在售价-可用优惠券-乐享购预估补贴），补贴金额按券后实际支付金额计算。".replace("淘宝", "拼多多");
    } else if (NewGoodDetailActivity.getGoodType(activity) == NewGoodDetailActivity.GoodType.JingDonGood) {
      content = "1、通过乐享购前往淘宝购买商品后，返回本平台可查看自购补贴，确认收货后补贴到账可提现<br/>2、通过乐享购分享商品给好友，好友通过分享页面/分享链接下单后，返回本平台可查看分享赚的分享收益，好友确认收货后收益可到账提现<br/>3、价格说明<br/>1)、折扣值=（淘宝在售价-可用优惠券-乐享购预估补贴）/淘宝在售价；<br/>2)、淘宝在售价：指商品在淘宝平台的售价，并非原价或商品实际成交价。因用户可能使用红包、购物券、购物津贴、店铺红包等用户权益，会影响商品实际成交价；<br/>3)、乐享购补贴/分享收益：因订单退换货等可致实际补贴与预估存在差异，顾折扣值亦为预估；<br/>4)、预估到手价=（淘宝在售价-可用优惠券-乐享购预估补贴），补贴金额按券后实际支付金额计算。".replace("淘宝", "京东");
    } else if (NewGoodDetailActivity.getGoodType(activity) == NewGoodDetailActivity.GoodType.WeiPinHui) {
      // These texts break lines with \n rather than the <br/> tags of the default text, and their
      // price formulas differ from it.
      content = "1、通过乐享购前往唯品会购买商品后，返回本平台可查看自购补贴，确认收货后补贴到账可提现\n2、通过乐享购分享商品给好友，好友通过分享页面/分享链接下单后，返回本平台可查看分享赚的分享收益，好友确认收货后收益可到账提现\n3、价格说明 \n1)、唯品会在售价：指商品在唯品会平台的售价，并非原价或商品实际成交价。因用户可能使用超级红包、优惠券、唯品币、惊喜红包等用户权益，会影响商品实际成交价；\n2)、乐享购补贴/分享收益：因订单退换货等可致实际补贴与预估存在差异，顾折扣值亦为预估；\n3)、预估到手价=（唯品会在售价*折扣-乐享购预估补贴），补贴金额按券后实际支付金额计算。";
    } else if (NewGoodDetailActivity.getGoodType(activity) == NewGoodDetailActivity.GoodType.SuNingYiGou) {
      content = "1、通过乐享购前往苏宁易购购买商品后，返回本平台可查看自购补贴，确认收货后补贴到账可提现\n2、通过乐享购分享商品给好友，好友通过分享页面/分享链接下单后，返回本平台可查看分享赚的分享收益，好友确认收货后收益可到账提现\n3、价格说明\n1)、苏宁易购在售价：指商品在苏宁易购平台的售价，并非原价或商品实际成交价。因用户可能使用红包、优惠券等用户权益，会影响商品实际成交价；\n2)、乐享购补贴/分享收益：因订单退换货等可致实际补贴与预估存在差异，顾折扣值亦为预估；\n3)、预估到手价=（苏宁易购在售价-可用优惠券-乐享购预估补贴），补贴金额按券后实际支付金额计算。";
    }
    // The text is chosen again on every click, so a reused dialog still gets text matching the
    // current good type.
    NewGoodDetailActivity.getBottomWebDialog(activity).setHelpContent(content, NewGoodDetailActivity.getGoodsDetail(activity).isBalance(), NewGoodDetailActivity.getGoodType(activity));
    // A new listener wrapping this one is attached on every click.
    NewGoodDetailActivity.getBottomWebDialog(activity).setOnClickListener(new PriceInfoDialogClickListener(this));
    NewGoodDetailActivity.getBottomWebDialog(activity).show();
  }
}
