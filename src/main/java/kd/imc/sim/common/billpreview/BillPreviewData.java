/*
 * Carries the data shown on an invoice preview: invoice identifiers, buyer and seller details,
 * amounts, real-estate and lease fields for special invoice types, and lists of goods lines,
 * estate sales, co-buyers and freight items. Callers fill it through setters, and no setter
 * validates or copies its input. Static helpers then turn those values into display text: a yes/no
 * cross-city label, a joined address, a percentage tax rate, and two remark builders.
 * remarkEleFormat also reads organisation parameters through orgId, so every field a bill's type
 * needs must be set before it runs.
 */
package kd.imc.sim.common.billpreview;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

import kd.imc.bdm.common.dto.BillFreightItemVo;
import kd.imc.bdm.common.dto.allelespecial.BillCoBuyerItemVo;
import kd.imc.bdm.common.dto.allelespecial.BillEstateSaleItemVo;
import kd.imc.bdm.common.helper.SystemParameterHelper;
import kd.imc.sim.common.helper.allele.AllEleInvoiceFileHelper;

/**
 * Plain mutable holder; list setters store the caller's list reference, so later changes to that
 * list show through the getters.
 */
public class BillPreviewData {

    // 票种类型 正数，负数，优惠
    private String batchbelong;
    // 发票代码
    private String invoicecode;
    // 发票号码
    private String invoiceno;
    // 原始发票代码
    private String originalinvoicecode;

    // 原始发票号码
    private String originalinvoiceno;
    // 购方名称
    private String buyername;
    // 购方税号
    private String buyertaxno;

    // 购方地址
    private String buyeraddr;
    // 购方电话
    private String buyerphone;
    // 购方开户行银行
    private String buyerbank;

    // 购方邮箱
    private String buyeremail;
    // 不含税金额
    private BigDecimal totalamount;
    // 大写合计(不含税+税)
    private String totalamountbig;
    // 含税金额
    private BigDecimal invoiceamount;

    // 税额
    private BigDecimal totaltax;
    // 销方地址
    private String saleraddr;

    // 销方开户行
    private String salerbank;
    // 销方名称
    private String salername;

    // 销方税号
    private String salertaxno;

    // 收款人
    private String payee;

    // 复核人
    private String reviewer;
    // 开票人
    private String drawer;

    // 票种类型
    private String specialtype;
    // 备注
    private String remark;
    // 票种序列
    private int billSeq;
    // 票种主键
    private String estateid;
    // 标识 蓝票/红票(-1)
    private int billproperties;

    // 面积单位
    private String areaunit;
    // 楼盘名称
    private String buildingname;
    // 简单地址
    private String simpleaddress;

    // 购方销售类型
    private String buyerproperty;
    // 蓝字/红字发票类型
    private String invoicetype;

    // 详细地址
    private String detailaddress;
    // 跨地域（市）标志
    private String crosscitysign;
    // 土地增值税项目编号
    private String landtaxno;

    // 不动产单元代码/网签合同备案编号
    private String estatecode;
    // 核定价格金额
    private String approvedprice;

    // 实际成交含税金额
    private String actualturnover;

    // 地址
    private String address;

    // 红字发票信息表编号
    private String infocode;
    // 扣除额
    private BigDecimal deduction;
    // 租赁期 起始时间
    private Date startleasedate;
    // 租赁期 结束时间
    private Date endleasedate;
    // 组织
    private long orgId;

    // 商品明细
    private List<items> items;

    // 不动产销售
    private List<BillEstateSaleItemVo> estatesales;
    // 其他类型购方信息
    private List<BillCoBuyerItemVo> cobuyers;

    /**
     * 运费项目信息
     */
    private List<BillFreightItemVo> freights;

    // Getter和Setter方法
    public long getOrgId() {
        return orgId;
    }

    /**
     * The org id is the key remarkEleFormat uses to read the showbuyerbank and showsalerbank
     * parameters; the default 0 is passed through unchanged.
     */
    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    /**
     * Read only by remarkEleFormat for specialtype E06, where it is formatted as yyyy-MM-dd, so it
     * must be non-null for such bills.
     */
    public Date getStartleasedate() {
        return startleasedate;
    }

    public void setStartleasedate(Date startleasedate) {
        this.startleasedate = startleasedate;
    }

    public Date getEndleasedate() {
        return endleasedate;
    }

    public void setEndleasedate(Date endleasedate) {
        this.endleasedate = endleasedate;
    }

    /**
     * remarkEleFormat skips the deduction line when this is null or numerically zero; it compares
     * with compareTo, so a value of 0.00 counts as zero even though equals would not match it to
     * BigDecimal.ZERO.
     */
    public BigDecimal getDeduction() {
        return deduction;
    }

    public void setDeduction(BigDecimal deduction) {
        this.deduction = deduction;
    }

    public String getInfocode() {
        return infocode;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public String getDetailaddress() {
        return detailaddress;
    }

    public void setDetailaddress(String detailaddress) {
        this.detailaddress = detailaddress;
    }

    public String getCrosscitysign() {
        return crosscitysign;
    }

    public void setCrosscitysign(String crosscitysign) {
        this.crosscitysign = crosscitysign;
    }

    public String getLandtaxno() {
        return landtaxno;
    }

    public void setLandtaxno(String landtaxno) {
        this.landtaxno = landtaxno;
    }

    public String getEstatecode() {
        return estatecode;
    }

    public void setEstatecode(String estatecode) {
        this.estatecode = estatecode;
    }

    public String getApprovedprice() {
        return approvedprice;
    }

    public void setApprovedprice(String approvedprice) {
        this.approvedprice = approvedprice;
    }

    public String getActualturnover() {
        return actualturnover;
    }

    public void setActualturnover(String actualturnover) {
        this.actualturnover = actualturnover;
    }

    /**
     * remarkEleFormat treats only -1 as a red invoice; any other value, including the int default
     * 0, is handled as blue and adds no red-invoice line.
     */
    public int getBillproperties() {
        return billproperties;
    }

    public void setBillproperties(int billproperties) {
        this.billproperties = billproperties;
    }

    public BigDecimal getTotalamount() {
        return totalamount;
    }

    public BigDecimal getInvoiceamount() {
        return invoiceamount;
    }

    public BigDecimal getTotaltax() {
        return totaltax;
    }

    public void setTotalamount(BigDecimal totalamount) {
        this.totalamount = totalamount;
    }

    public String getTotalamountbig() {
        return totalamountbig;
    }

    public void setTotalamountbig(String totalamountbig) {
        this.totalamountbig = totalamountbig;
    }

    public void setInvoiceamount(BigDecimal invoiceamount) {
        this.invoiceamount = invoiceamount;
    }

    public void setTotaltax(BigDecimal totaltax) {
        this.totaltax = totaltax;
    }

    public String getBuyerproperty() {
        return buyerproperty;
    }

    public void setBuyerproperty(String buyerproperty) {
        this.buyerproperty = buyerproperty;
    }

    public String getInvoicetype() {
        return invoicetype;
    }

    public void setInvoicetype(String invoicetype) {
        this.invoicetype = invoicetype;
    }

    public String getBatchbelong() {
        return batchbelong;
    }

    public void setBatchbelong(String batchbelong) {
        this.batchbelong = batchbelong;
    }

    public String getInvoicecode() {
        return invoicecode;
    }

    public void setInvoicecode(String invoicecode) {
        this.invoicecode = invoicecode;
    }

    public String getInvoiceno() {
        return invoiceno;
    }

    public void setInvoiceno(String invoiceno) {
        this.invoiceno = invoiceno;
    }

    /**
     * For a red invoice remarkEleFormat calls isEmpty on this value, so it must be non-null when
     * billproperties is -1; an empty string selects the all-electronic wording and anything else
     * the tax-control wording.
     */
    public String getOriginalinvoicecode() {
        return originalinvoicecode;
    }

    public void setOriginalinvoicecode(String originalInvoiceCode) {
        this.originalinvoicecode = originalInvoiceCode;
    }

    public String getOriginalinvoiceno() {
        return originalinvoiceno;
    }

    public void setOriginalinvoiceno(String originalInvoiceNo) {
        this.originalinvoiceno = originalInvoiceNo;
    }

    public String getBuyername() {
        return buyername;
    }

    public void setBuyername(String buyerName) {
        this.buyername = buyerName;
    }

    public String getBuyertaxno() {
        return buyertaxno;
    }

    public void setBuyertaxno(String buyerTaxNo) {
        this.buyertaxno = buyerTaxNo;
    }

    public String getBuyeraddr() {
        return buyeraddr;
    }

    public void setBuyeraddr(String buyerAddr) {
        this.buyeraddr = buyerAddr;
    }

    public String getBuyerphone() {
        return buyerphone;
    }

    public void setBuyerphone(String buyerPhone) {
        this.buyerphone = buyerPhone;
    }

    public String getBuyerbank() {
        return buyerbank;
    }

    public void setBuyerbank(String buyerBank) {
        this.buyerbank = buyerBank;
    }

    public String getBuyeremail() {
        return buyeremail;
    }

    public void setBuyeremail(String buyerEmail) {
        this.buyeremail = buyerEmail;
    }

    public String getSaleraddr() {
        return saleraddr;
    }

    public void setSaleraddr(String salerAddr) {
        this.saleraddr = salerAddr;
    }

    public String getSalerbank() {
        return salerbank;
    }

    public void setSalerbank(String salerBank) {
        this.salerbank = salerBank;
    }

    public String getSalername() {
        return salername;
    }

    public void setSalername(String salerName) {
        this.salername = salerName;
    }

    public String getSalertaxno() {
        return salertaxno;
    }

    public void setSalertaxno(String salerTaxNo) {
        this.salertaxno = salerTaxNo;
    }


    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public String getDrawer() {
        return drawer;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }

    /**
     * remarkEleFormat switches on this string, and a switch on a null String throws
     * NullPointerException, so it must be set before that method is called.
     */
    public String getSpecialtype() {
        return specialtype;
    }

    public void setSpecialtype(String specialtype) {
        this.specialtype = specialtype;
    }

    /**
     * Both remark builders append this text after their generated lines; StringBuffer.append
     * writes a null String as the four letters null.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBillSeq() {
        return billSeq;
    }

    public void setBillSeq(int seq) {
        this.billSeq = seq;
    }

    public String getEstateid() {
        return estateid;
    }

    public void setEstateid(String estateID) {
        this.estateid = estateID;
    }

    public String getAreaunit() {
        return areaunit;
    }

    public void setAreaunit(String areaUnit) {
        this.areaunit = areaUnit;
    }

    public String getBuildingname() {
        return buildingname;
    }

    public void setBuildingname(String buildingName) {
        this.buildingname = buildingName;
    }

    public String getSimpleaddress() {
        return simpleaddress;
    }

    public void setSimpleaddress(String simpleAddress) {
        this.simpleaddress = simpleAddress;
    }

    // 商品明细项的内部类
    public static class items {
        // 商品名称
        private String goodsname;
        // 序号
        private String seq;
        // 规格型号
        private String specification;

        // 单位
        private String unit;
        // 数量
        private BigDecimal num;

        // 单价
        private BigDecimal unitprice;
        // 不含税金额
        private BigDecimal amount;

        // 税额
        private BigDecimal tax;
        // 税率
        private String taxrate;

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsName) {
            this.goodsname = goodsName;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public BigDecimal getNum() {
            return num;
        }

        public void setNum(BigDecimal num) {
            this.num = num;
        }

        public BigDecimal getUnitprice() {
            return unitprice;
        }

        public void setUnitprice(BigDecimal unitPrice) {
            this.unitprice = unitPrice;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }


        public BigDecimal getTax() {
            return tax;
        }

        public void setTax(BigDecimal tax) {
            this.tax = tax;
        }

        /**
         * Kept as a decimal string such as 0.13; taxRateFormat turns it into the percentage label.
         */
        public String getTaxrate() {
            return taxrate;
        }

        public void setTaxrate(String taxRate) {
            this.taxrate = taxRate;
        }





    }

    public List<BillFreightItemVo> getFreights() {
        return freights;
    }

    public void setFreights(List<BillFreightItemVo> freights) {
        this.freights = freights;
    }

    /**
     * Returns the stored list itself, not a copy, and may be null if setItems was never called.
     */
    public List<items> getItems() {
        return items;
    }

    public void setItems(List<items> items) {
        this.items = items;
    }

    public List<BillEstateSaleItemVo> getEstatesales() {
        return estatesales;
    }

    public void setEstatesales(List<BillEstateSaleItemVo> estatesales) {
        this.estatesales = estatesales;
    }

    public List<BillCoBuyerItemVo> getCobuyers() {
        return cobuyers;
    }

    public void setCobuyers(List<BillCoBuyerItemVo> cobuyers) {
        this.cobuyers = cobuyers;
    }



    /**
     * Property address used in the E05 and E06 remark blocks; it is separate from simpleaddress
     * and detailaddress, which addressFormat joins.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }




    /**
     * 跨地域（市）显示格式，1：是，其他：否
     */
    public static String crossCityFormat(String crosscitysign){
        // Only the exact string 1 maps to yes; null, 0, an empty string or 1 with surrounding
        // spaces all give no. remarkEleFormat appends the raw sign rather than this label.
        if("1".equals(crosscitysign))
            return "是";
        return "否";
    }

    /**
     * 拼接地址显示，简单地址+详细地址
     */
    public static String addressFormat(String simpleaddress, String detailaddress){
        // Plain concatenation with no separator, e.g. A plus B gives AB; a null argument becomes
        // the text null in the result.
        return simpleaddress + detailaddress;
    }

    /**
     * 税率显示格式，0.015显示为减按1.5%，其余转为百分比
     */
    public static String taxRateFormat(String taxRate){
        // Exact string match, so 0.0150 does not take this branch and falls through to the generic
        // path, giving 1.5%.
        if("0.015".equals(taxRate))
            return "减按1.5%";

        // A null rate throws NullPointerException and non-numeric text throws
        // NumberFormatException. valueOf goes through Double.toString, so 0.13 stays 0.13 instead
        // of the long binary expansion new BigDecimal(double) would give.
        // Trace: 0.13 times 100 is 13.00, stripped to 13, giving 13%. For 0.1 the product 10.0
        // strips to 1E+1, which is why toPlainString is needed to print 10 and yield 10%. A rate
        // of 0 gives 0%.
        return BigDecimal.valueOf(Double.parseDouble(taxRate)).multiply(BigDecimal.valueOf(100L))
                .stripTrailingZeros().toPlainString() + "%";
    }

    /**
     * Builds the red-invoice remark for a tax-control invoice: info-table number, original invoice
     * code and number, a space, then the free remark. Missing values appear as null rather than
     * being skipped.
     */
    public static String remarkSkFormat(BillPreviewData data){
        StringBuffer stringBuffer =new StringBuffer();
        stringBuffer.append("开具红字发票信息表编号:").append(data.getInfocode()).append("。对应正数发票代码:")
                .append(data.getOriginalinvoicecode()).append(",号码:")
                .append(data.getOriginalinvoiceno())
                .append(" ")
                .append(data.getRemark());
        return stringBuffer.toString();
    }

    public static String remarkEleFormat(BillPreviewData data){
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and is
        // not thread-safe to share.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        StringBuffer remarkBuffer =new StringBuffer();
        //扣除额不为空且不为0
        if (null!=data.getDeduction() && data.getDeduction().compareTo(BigDecimal.ZERO) != 0){
            // Uses BigDecimal.toString, so the scale is kept; a deduction of 100.00 yields the
            // label, 100.00 and a full stop.
            remarkBuffer.append("扣除额:").append(data.getDeduction()).append("。").append(System.lineSeparator());
        }
        // E03 adds the land-tax project number and cross-city sign; E05 adds address, estate code,
        // land-tax number and cross-city sign; E06 adds address, lease range and cross-city sign.
        // E01, E02, E07 to E09 and unknown codes add nothing here.
        switch (data.getSpecialtype()){
            case "E01":break;
            case "E02":break;
            case "E03":
                remarkBuffer.append("土地增值税项目编号：").append(data.getLandtaxno()).append(System.lineSeparator())
                        .append("跨地（市）标志：").append(data.getCrosscitysign()).append(System.lineSeparator());
                break;
            case "E05":
                remarkBuffer.append("不动产地址：").append(data.getAddress()).append(System.lineSeparator())
                        .append("不动产单元代码/网签合同备案编号：").append(data.getEstatecode()).append(System.lineSeparator())
                        .append("土地增值税项目编号：").append(data.getLandtaxno()).append(System.lineSeparator())
                        .append("跨地（市）标志：").append(data.getCrosscitysign()).append(System.lineSeparator())
                ;break;
            case "E06":
                // Both lease dates are formatted and joined with a tilde; a null date fails inside
                // the formatter, so E06 bills need both.
                remarkBuffer.append("不动产地址：").append(data.getAddress()).append(System.lineSeparator())
                        .append("租赁期起止：").append(simpleDateFormat.format(data.getStartleasedate())).append("~").append(simpleDateFormat.format(data.getEndleasedate())).append(System.lineSeparator())
                        .append("跨地（市）标志：").append(data.getCrosscitysign()).append(System.lineSeparator())
                ;break;
            case "E07":break;
            case "E08":break;
            case "E09":break;
            default: break;

        }

        // Each bank block depends on an org-level parameter read on every call. The same buffer is
        // handed over, so any text the helper adds lands after the special-type block and before
        // the red-invoice line.
        if (SystemParameterHelper.getBdmParameterBoolean(data.getOrgId(), "showbuyerbank")) {
            AllEleInvoiceFileHelper.setBankInfoToRemark(remarkBuffer,data.getBuyerbank(),"","购方");
        }
        if (SystemParameterHelper.getBdmParameterBoolean(data.getOrgId(), "showsalerbank")) {
            AllEleInvoiceFileHelper.setBankInfoToRemark(remarkBuffer,data.getSalerbank(),"","销方");
        }

        // Red-invoice lines come after the bank blocks and before the free remark, so the order of
        // sections in the output follows the order of these statements.
        if (data.getBillproperties() == -1) {//红字发票
            // For an all-electronic original, the line shows the original number and infocode,
            // read as the confirmation-form number. For a tax-control original, it shows the
            // original number and code instead.
            if (data.getOriginalinvoicecode().isEmpty()) {//原发票代码为空，说明原蓝票为数电票
                remarkBuffer.append("原蓝票为数电票：被红冲蓝字发票号码：").append(data.getOriginalinvoiceno())
                        .append(" 红字发票信息确认单编号：").append(data.getInfocode()).append(System.lineSeparator());
            } else {
                remarkBuffer.append("原蓝票为税控发票：被红冲蓝字发票号码：").append(data.getOriginalinvoiceno())
                        .append(" 被红冲蓝字发票代码：").append(data.getOriginalinvoicecode()).append(System.lineSeparator());
            }
        }

        // Reads the field directly rather than through getRemark. No separator is added, so the
        // free remark runs straight into the payee label on the same line.
        remarkBuffer.append(data.remark);
        // Payee and reviewer are always written, even when null. Each section ends with
        // System.lineSeparator, so the remark's line endings depend on the platform running this
        // code.
        remarkBuffer.append("收款人:").append(data.getPayee()).append(";    复核人:")
                .append(data.getReviewer()).append(";").append(System.lineSeparator());

        return remarkBuffer.toString();
    }

}
