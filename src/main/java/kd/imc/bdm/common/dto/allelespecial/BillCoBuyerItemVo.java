package kd.imc.bdm.common.dto.allelespecial;

/**
 * 其他类型购方信息, element type of BillPreviewData's cobuyers list; no member of it is used there.
 */
public class BillCoBuyerItemVo {
}
