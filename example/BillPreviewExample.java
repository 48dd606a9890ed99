/*
 * Builds a red real-estate invoice preview with two goods lines, then prints the cross-city flag,
 * the address, each line's formatted tax rate and both remark texts. Bank lines show up in the
 * electronic remark only when the organisation parameter is set as a JVM property, as in the run
 * command, because org 100 is read back as bdm.100.showbuyerbank.
 */
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kd.imc.sim.common.billpreview.BillPreviewData;

/**
 * Fills a red all-electronic real-estate invoice preview and prints its formatted texts. Run after
 * the build: java -Dbdm.100.showbuyerbank=true -cp target/classes example/BillPreviewExample.java
 */
public class BillPreviewExample {

    public static void main(String[] args) {
        BillPreviewData data = new BillPreviewData();
        data.setOrgId(100L);
        data.setBuyerbank("中国工商银行北京分行");
        data.setSalerbank("中国建设银行上海分行");
        data.setSpecialtype("E05");
        data.setSimpleaddress("北京市朝阳区");
        data.setDetailaddress("建国路1号");
        // The address is stored already joined. The test expects plain concatenation, so "北京市朝阳区"
        // and "建国路1号" become one string.
        data.setAddress(BillPreviewData.addressFormat(data.getSimpleaddress(), data.getDetailaddress()));
        data.setEstatecode("110105001001");
        data.setLandtaxno("TD2026001");
        // "1" is printed as "是" and "0" as "否" by crossCityFormat.
        data.setCrosscitysign("1");
        data.setDeduction(new BigDecimal("100.00"));
        // -1 marks the bill red. The original code and number are both non-empty, so the
        // electronic remark uses the 税控 wording.
        data.setBillproperties(-1);
        data.setInfocode("1101052026000001");
        data.setOriginalinvoicecode("011002100111");
        data.setOriginalinvoiceno("12345678");
        data.setRemark("退房");
        data.setPayee("张三");
        data.setReviewer("李四");

        List<BillPreviewData.items> items = new ArrayList<>();
        // Each row holds a sequence number, a goods name and a decimal tax rate. 0.015 is the
        // reduced-rate case, formatted as "减按1.5%".
        String[][] lines = {{"1", "商品房", "0.09"}, {"2", "车位", "0.015"}};
        for (String[] line : lines) {
            BillPreviewData.items item = new BillPreviewData.items();
            item.setSeq(line[0]);
            item.setGoodsname(line[1]);
            item.setTaxrate(line[2]);
            items.add(item);
        }
        data.setItems(items);

        System.out.println("跨地（市）: " + BillPreviewData.crossCityFormat(data.getCrosscitysign()));
        System.out.println("地址: " + data.getAddress());
        for (BillPreviewData.items item : data.getItems()) {
            System.out.println(item.getSeq() + " " + item.getGoodsname() + " 税率: "
                    + BillPreviewData.taxRateFormat(item.getTaxrate()));
        }
        System.out.println("税控备注: " + BillPreviewData.remarkSkFormat(data));
        System.out.println("数电备注:");
        // print, not println, because the remark text already ends with a line separator after the
        // payee and reviewer line.
        System.out.print(BillPreviewData.remarkEleFormat(data));
    }
}
