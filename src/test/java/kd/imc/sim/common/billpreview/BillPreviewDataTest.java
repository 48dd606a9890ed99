/*
 * Checks BillPreviewData's static formatters against exact expected strings. Most tests build a
 * bill through one helper and compare remarkEleFormat output line by line. Organisation parameters
 * are JVM system properties keyed by org 100, so tests that set them must clear them afterwards.
 */
package kd.imc.sim.common.billpreview;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.sql.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BillPreviewDataTest {

    private static final String NL = System.lineSeparator();
    /**
     * Every electronic remark ends with this payee and reviewer line. The expected values are
     * built as generated lines followed by TAIL.
     */
    private static final String TAIL = "收款人:张三;    复核人:李四;" + NL;

    /**
     * Org 100 matches the bdm.100.* property keys. The empty remark keeps user text out, so only
     * generated lines appear.
     */
    private static BillPreviewData bill(String specialtype) {
        BillPreviewData data = new BillPreviewData();
        data.setOrgId(100L);
        data.setSpecialtype(specialtype);
        data.setRemark("");
        data.setPayee("张三");
        data.setReviewer("李四");
        return data;
    }

    /**
     * System properties are global to the JVM. Without clearing them, a bank flag set in one test
     * would add bank lines to later tests.
     */
    @AfterEach
    void clearParameters() {
        System.clearProperty("bdm.100.showbuyerbank");
        System.clearProperty("bdm.100.showsalerbank");
    }

    @Test
    void crossCityFormat() {
        assertEquals("是", BillPreviewData.crossCityFormat("1"));
        assertEquals("否", BillPreviewData.crossCityFormat("0"));
    }

    @Test
    void addressFormat() {
        assertEquals("北京市朝阳区1号", BillPreviewData.addressFormat("北京市", "朝阳区1号"));
    }

    @Test
    void taxRateFormat() {
        assertEquals("减按1.5%", BillPreviewData.taxRateFormat("0.015"));
        assertEquals("13%", BillPreviewData.taxRateFormat("0.13"));
    }

    @Test
    void remarkSkFormat() {
        BillPreviewData data = bill("E01");
        data.setInfocode("INFO1");
        data.setOriginalinvoicecode("C1");
        data.setOriginalinvoiceno("N1");
        data.setRemark("备注");
        // The tax-control remark is a single line: info code, then original code and number, then
        // a space and the user remark.
        assertEquals("开具红字发票信息表编号:INFO1。对应正数发票代码:C1,号码:N1 备注",
                BillPreviewData.remarkSkFormat(data));
    }

    @Test
    void remarkEleFormat() {
        BillPreviewData data = bill("E01");
        data.setRemark("备注");
        assertEquals("备注" + TAIL, BillPreviewData.remarkEleFormat(data));
    }

    @Test
    void remarkEleFormatDeduction() {
        BillPreviewData data = bill("E01");
        // A null deduction and a 0.00 deduction both leave out the deduction line. Only a positive
        // amount adds it, keeping its scale, so 100.00 gives "扣除额:100.00。".
        assertEquals(TAIL, BillPreviewData.remarkEleFormat(data));
        data.setDeduction(new BigDecimal("0.00"));
        assertEquals(TAIL, BillPreviewData.remarkEleFormat(data));
        data.setDeduction(new BigDecimal("100.00"));
        assertEquals("扣除额:100.00。" + NL + TAIL, BillPreviewData.remarkEleFormat(data));
    }

    @Test
    void remarkEleFormatSpecialTypes() {
        BillPreviewData data = bill("E03");
        data.setLandtaxno("L1");
        data.setCrosscitysign("1");
        data.setAddress("A1");
        data.setEstatecode("EC1");
        data.setStartleasedate(Date.valueOf("2026-01-01"));
        data.setEndleasedate(Date.valueOf("2026-12-31"));
        // E03 lists only the land-tax number and the raw cross-city sign, "1" and not "是".
        // Address, estate code and lease dates are ignored.
        assertEquals("土地增值税项目编号：L1" + NL + "跨地（市）标志：1" + NL + TAIL,
                BillPreviewData.remarkEleFormat(data));
        // E05 puts the address and estate code before the E03 lines. E06 instead gives the address
        // and a lease range, the two dates joined by "~", with no land-tax line.
        data.setSpecialtype("E05");
        assertEquals("不动产地址：A1" + NL + "不动产单元代码/网签合同备案编号：EC1" + NL
                + "土地增值税项目编号：L1" + NL + "跨地（市）标志：1" + NL + TAIL,
                BillPreviewData.remarkEleFormat(data));
        data.setSpecialtype("E06");
        assertEquals("不动产地址：A1" + NL + "租赁期起止：2026-01-01~2026-12-31" + NL
                + "跨地（市）标志：1" + NL + TAIL, BillPreviewData.remarkEleFormat(data));
    }

    @Test
    void remarkEleFormatRedInvoice() {
        BillPreviewData data = bill("E01");
        data.setBillproperties(-1);
        data.setOriginalinvoiceno("N1");
        data.setInfocode("INFO1");
        // An empty original code selects the 数电 wording with the confirmation number. A non-empty
        // code, as in 227, selects the 税控 wording with that code and no info code.
        data.setOriginalinvoicecode("");
        assertEquals("原蓝票为数电票：被红冲蓝字发票号码：N1 红字发票信息确认单编号：INFO1" + NL + TAIL,
                BillPreviewData.remarkEleFormat(data));
        data.setOriginalinvoicecode("C1");
        assertEquals("原蓝票为税控发票：被红冲蓝字发票号码：N1 被红冲蓝字发票代码：C1" + NL + TAIL,
                BillPreviewData.remarkEleFormat(data));
    }

    @Test
    void remarkEleFormatBankParameters() {
        BillPreviewData data = bill("E01");
        data.setBuyerbank("工商银行");
        data.setSalerbank("建设银行");
        String buyer = "购方开户银行：工商银行" + NL;
        String saler = "销方开户银行：建设银行" + NL;
        // Bank lines are hidden until a flag is true, and each flag acts on its own, buyer line
        // before saler line. At 246 the saler flag is still set, yet the empty bank drops the
        // line.
        assertEquals(TAIL, BillPreviewData.remarkEleFormat(data));
        System.setProperty("bdm.100.showbuyerbank", "true");
        assertEquals(buyer + TAIL, BillPreviewData.remarkEleFormat(data));
        System.setProperty("bdm.100.showsalerbank", "true");
        assertEquals(buyer + saler + TAIL, BillPreviewData.remarkEleFormat(data));
        System.clearProperty("bdm.100.showbuyerbank");
        assertEquals(saler + TAIL, BillPreviewData.remarkEleFormat(data));
        data.setSalerbank("");
        assertEquals(TAIL, BillPreviewData.remarkEleFormat(data));
    }
}
